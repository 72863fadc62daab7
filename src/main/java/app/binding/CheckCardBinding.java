/*
 * Pairs a CheckBox with a MaterialTextView inside a MaterialCardView root. It stores the views it
 * is given without any lookup, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CheckCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Arguments map one to one onto the fields in the same order.
   */
  public CheckCardBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox checkBox,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
