/*
 * Holds a constraint root with a number picker and a confirm button. The constructor stores them
 * unchanged, and getRoot exposes the root. Callers typically read the picker's value when the
 * button is pressed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

public final class NumberPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final NumberPicker numberPicker;

    public NumberPickerBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton confirmButton,
            @NonNull NumberPicker numberPicker
    ) {
        this.root          = root;
        this.confirmButton = confirmButton;
        this.numberPicker  = numberPicker;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
