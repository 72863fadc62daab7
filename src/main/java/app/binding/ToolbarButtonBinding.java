/*
 * Holds a constraint root with an image button and a Material submit button, stored unchanged.
 * getRoot returns the root so callers can place the bar in a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final MaterialButton submitButton;

    public ToolbarButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton iconButton,
            @NonNull MaterialButton submitButton
    ) {
        this.root       = root;
        this.iconButton = iconButton;
        this.submitButton = submitButton;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
