/*
 * Holds a row with a switch and three text views, named title, subtitle and description, under a
 * constraint-layout root; it is created only by its constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding4 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialSwitch toggleSwitch;

    /**
     * toggleSwitch is the second parameter although it is declared last among the fields, and the
     * three text views follow in title, subtitle, description order; callers must follow this
     * signature, since swapped text views still compile.
     */
    public SwitchRowBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialSwitch toggleSwitch,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView descriptionText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
