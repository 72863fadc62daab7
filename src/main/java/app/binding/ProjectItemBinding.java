package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, divider, content layout and title. The image view gets no field, so nothing here
 * can reach it afterwards.
 */
public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  // The image view is passed in but not kept.
  public ProjectItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the root layout itself, typed as View for the shared binding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
