package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only the root and the switch can be reached from this binding. Code that needs the row's texts
 * or icon must look them up through root.
 */
public final class SwitchRowBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialSwitch switchView;

    // The text and icon views are passed in but not kept.
    public SwitchRowBinding3(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText, @NonNull AppCompatImageView iconView,
            @NonNull MaterialTextView noteText, @NonNull MaterialSwitch switchView) {
        this.root = root;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
