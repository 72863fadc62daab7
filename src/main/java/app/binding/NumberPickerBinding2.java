package app.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with three number pickers and a divider.
 */
public final class NumberPickerBinding2 implements ViewBinding{
    @NonNull public final ConstraintLayout root;
    @NonNull public final NumberPicker pickerA;
    @NonNull public final NumberPicker pickerB;
    @NonNull public final NumberPicker pickerC;
    /**
     * This is held as a plain View, so only View methods are available without a cast.
     */
    @NonNull public final View divider;
    /**
     * The three pickers share a type. Only the argument order decides which one becomes pickerA,
     * pickerB or pickerC.
     */
    public NumberPickerBinding2(
            @NonNull final ConstraintLayout root,
            @NonNull final NumberPicker pickerA,
            @NonNull final NumberPicker pickerB,
            @NonNull final NumberPicker pickerC,
            @NonNull final View divider
    ) {
        this.root = root;
        this.pickerA = pickerA;
        this.pickerB = pickerB;
        this.pickerC = pickerC;
        this.divider = divider;
    }


    @Override @NonNull public View getRoot() { return root; }
}
