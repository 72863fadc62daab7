/*
 * Binds a ConstraintLayout holding a MaterialSwitch, three MaterialTextViews and a
 * ConstraintLayout Group, all assigned once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class SwitchGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so setting visibility on groupTwoFactor overrides the individual visibility of those views
     * at layout time.
     */
    @NonNull
    public final Group groupTwoFactor;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialSwitch switchTwoFactor;
    /**
     * tvSubtitle and tvErrorMessage are separate views, and this class keeps no link between the
     * switch state and either text.
     */
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final MaterialTextView tvErrorMessage;

    public SwitchGroupBinding(
            @NonNull ConstraintLayout rootView, @NonNull Group groupTwoFactor, @NonNull MaterialTextView title,
            @NonNull MaterialSwitch switchTwoFactor, @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvErrorMessage
    ) {
        this.rootView = rootView;
        this.groupTwoFactor = groupTwoFactor;
        this.title = title;
        this.switchTwoFactor = switchTwoFactor;
        this.tvSubtitle = tvSubtitle;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
