/*
 * Holds a ConstraintLayout root with two buttons and two TimeSelectorView instances, all received
 * through the constructor; no lookup happens here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.timeSelector.TimeSelectorView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class TimeSelectorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialButton button1;
    @NonNull public final TimeSelectorView selector1;
    @NonNull public final TimeSelectorView selector2;
    @NonNull public final MaterialButton button2;

    /**
     * Buttons and selectors come in pairs of the same type, so only argument position tells
     * button1 from button2 and selector1 from selector2.
     */
    public TimeSelectorBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button1,
            @NonNull TimeSelectorView selector1,
            @NonNull TimeSelectorView selector2,
            @NonNull MaterialButton button2
    ) {
        this.root = root;
        this.button1 = button1;
        this.selector1 = selector1;
        this.selector2 = selector2;
        this.button2 = button2;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns the root layout given to the constructor.
        return root;
    }
}
