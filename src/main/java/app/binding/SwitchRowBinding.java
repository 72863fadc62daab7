/*
 * Holds a ConstraintLayout root with a label, a MaterialSwitch, a status text and a divider view,
 * all set once through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialSwitch switchControl;
    @NonNull
    public final MaterialTextView statusText;

    /**
     * labelText and statusText share a type, so swapping them still compiles; arguments must
     * follow root, divider, label, switch, status.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull MaterialTextView labelText, @NonNull MaterialSwitch switchControl, @NonNull MaterialTextView statusText) {
        this.root = root;
        this.divider = divider;
        this.labelText = labelText;
        this.switchControl = switchControl;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
