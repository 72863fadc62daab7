/*
 * Holds the views of a card with decrement and increment buttons, a com.shawnlin NumberPicker and
 * a confirm button, under a MaterialCardView root. Everything is set once through the constructor,
 * and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.shawnlin.numberpicker.NumberPicker;
import androidx.viewbinding.ViewBinding;

public final class NumberPickerDialogBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnDecrement;

    @NonNull
    public final MaterialButton btnIncrement;

    @NonNull
    public final NumberPicker picker;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * The three MaterialButton parameters are matched only by position (decrement, increment, then
     * confirm after the picker), so passing them in another order still compiles.
     */
    public NumberPickerDialogBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnDecrement,
            @NonNull MaterialButton btnIncrement,
            @NonNull NumberPicker picker,
            @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.btnDecrement = btnDecrement;
        this.btnIncrement = btnIncrement;
        this.picker = picker;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
