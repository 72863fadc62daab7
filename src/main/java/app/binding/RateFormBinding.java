/*
 * Holds a rate form screen: a ConstraintLayout root with a custom toolbar, a RateEditText input, a
 * divider and five MaterialTextViews. The constructor stores all nine references unchecked, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.rateEditText.RateEditText;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RateFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RateEditText rateInput;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView rateLabelText;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final DefaultToolbar appToolbar;

  @NonNull
  public final MaterialTextView unitText;

  @NonNull
  public final MaterialTextView totalText;

  /**
   * Four of the MaterialTextView arguments come right after the root and totalText comes last.
   * Their shared type means a wrong order still compiles and binds the wrong text.
   */
  public RateFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView rateLabelText,
      @NonNull MaterialTextView helperText, @NonNull MaterialTextView unitText,
      @NonNull View divider, @NonNull RateEditText rateInput,
      @NonNull DefaultToolbar appToolbar, @NonNull MaterialTextView totalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rateLabelText = rateLabelText;
    this.helperText = helperText;
    this.unitText = unitText;
    this.divider = divider;
    this.rateInput = rateInput;
    this.appToolbar = appToolbar;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
