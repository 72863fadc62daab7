/*
 * Holds a ConstraintLayout row with a MaterialSwitch and three text views: title, subtitle and
 * note. Only a constructor and getRoot exist, so callers supply the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialSwitch switchView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * titleText, subtitleText and noteText share a type and must be passed in this order; a mix-up
     * still compiles.
     */
    public SwitchTextBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialSwitch switchView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView noteText) {
        this.root = root;
        this.titleText = titleText;
        this.switchView = switchView;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
