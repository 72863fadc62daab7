/*
 * Holds a constraint root with a label, a description text and a Material switch, all stored
 * unchanged. It differs from SwitchLabelBinding only by the extra description view. getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchRowBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialSwitch toggleSwitch;
    @NonNull
    public final MaterialTextView descriptionText;

    public SwitchRowBinding2(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialSwitch toggleSwitch,
            @NonNull MaterialTextView descriptionText
    ) {
        this.root            = root;
        this.labelText       = labelText;
        this.toggleSwitch    = toggleSwitch;
        this.descriptionText = descriptionText;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
