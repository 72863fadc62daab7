/*
 * Holds direct references to the views of one layout: a constraint-layout root with two buttons, a
 * text label and a divider. The constructor stores each given view in a public final field, and
 * getRoot returns the root so callers can attach or show the whole tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonPairBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialButton firstButton;
    @NonNull public final MaterialTextView labelText;
    @NonNull public final MaterialButton secondButton;
    @NonNull public final View divider;

    /**
     * The parameter order differs from the field order, so callers must pass the views in the
     * order listed here.
     */
    public ButtonPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialButton secondButton
    ) {
        this.root            = root;
        this.divider    = divider;
        this.firstButton = firstButton;
        this.labelText      = labelText;
        this.secondButton     = secondButton;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
