/*
 * Holds a constraint root with a text label and a Material switch, stored as given. getRoot
 * returns the root. Callers read or set the switch's checked state through toggleSwitch.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialSwitch toggleSwitch;

    public SwitchLabelBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialSwitch toggleSwitch
    ) {
        this.root        = root;
        this.labelText   = labelText;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
