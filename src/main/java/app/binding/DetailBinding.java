/*
 * Gathers typed references to the views of one layout: two buttons, three text views and a plain
 * View named divider, all under one ConstraintLayout root. The constructor takes them in field
 * order and stores them unchanged, and getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialButton button;
    @NonNull
    public final MaterialTextView textA;
    /**
     * Typed only as View, so subclass methods are not reachable without a cast.
     */
    @NonNull
    public final View divider;


    @NonNull public final MaterialTextView textB;
    @NonNull public final MaterialTextView textC;
    @NonNull
    public final MaterialButton secondaryButton;


    public DetailBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final MaterialTextView textA,
            @NonNull final View divider,
            @NonNull final MaterialTextView textB,
            @NonNull final MaterialTextView textC,
            @NonNull final MaterialButton secondaryButton
    ) {
        this.root = root;
        this.button = button;
        this.textA = textA;
        this.divider = divider;
        this.textB = textB;
        this.textC = textC;
        this.secondaryButton = secondaryButton;
    }
    @Override @NonNull public View getRoot() { return root; }
}
