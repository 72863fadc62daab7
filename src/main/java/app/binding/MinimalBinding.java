package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MinimalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The image and text views are passed in but not kept.
  public MinimalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
  }

  /**
   * The root layout is the only view this binding can return or expose.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
