/*
 * Holds a ConstraintLayout row with a label text, a LinearLayout, a MaterialRadioButton and a
 * value text. Only the constructor and getRoot exist, so the views arrive already found and are
 * stored without checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RadioRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final LinearLayout optionGroup;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Arguments follow the field declaration order. The two MaterialTextView arguments share a type,
   * so label and value can be swapped without a compile error.
   */
  public RadioRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelText, @NonNull LinearLayout optionGroup,
      @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.optionGroup = optionGroup;
    this.radioButton = radioButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
