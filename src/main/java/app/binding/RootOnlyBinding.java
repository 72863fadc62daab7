package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only referenced view is its root ConstraintLayout.
 */
public final class RootOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /** The same view as root, under the name the other copy of this binding gave it. */
    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        this.rootView = root;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
