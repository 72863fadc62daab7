/*
 * Holds the views of a dialog-style block inside a ConstraintLayout: a title, a subtitle, a body
 * text, a divider and two buttons. Only the constructor fills the fields, so the caller must
 * supply all seven views up front. getRoot exposes the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogActionsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * There are three MaterialTextView parameters in a row and two MaterialButton parameters.
     * Passing them in the wrong order still compiles but binds texts or buttons to the wrong
     * fields.
     */
    public DialogActionsBinding2(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialTextView titleText,
            @NonNull View divider,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView bodyText,
            @NonNull MaterialButton secondaryButton
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the ConstraintLayout given as the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
