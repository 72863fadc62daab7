/*
 * Wraps a single ConstraintLayout that serves as the root; no child views are exposed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    public RootConstraintBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull @Override
    public View getRoot() {
        // Returns the layout given to the constructor.
        return root;
    }
}
