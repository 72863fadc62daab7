/*
 * Holds a row with a text label and a switch under a constraint-layout root, built only through
 * its constructor from views the caller has found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ToggleRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialSwitch toggleSwitch;

    public ToggleRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialSwitch toggleSwitch
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * rootLayout is the view to attach; the switch and label are reached through their fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
