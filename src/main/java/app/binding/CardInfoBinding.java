package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * titleText and valueText share a type and can be swapped unnoticed. The icon and root differ in
 * type, so mixing those two fails to compile.
 */
public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  // The icon comes before the root card in the parameter list.
  public CardInfoBinding(@NonNull AppCompatImageView iconView,
      @NonNull MaterialCardView rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Returns the card from the second argument, not the first.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
