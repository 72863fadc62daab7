/*
 * Holds references to a dialog-style layout: a ConstraintLayout root, a title, a message, a
 * divider and primary and secondary buttons. It has no lookup code of its own; a caller passes
 * each view to the constructor and reads the public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The divider comes first here even though root is the first field. The two buttons share one
     * type, as do the two texts, so swapped arguments within either pair still compile.
     */
    public DialogActionsBinding(@NonNull View divider, @NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView messageText, @NonNull MaterialTextView titleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.divider = divider;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
