package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a single view; c() returns the same ConstraintLayout stored in root.
 */
public final class RootConstraintBinding implements R2.a_2 {
    @NonNull public final ConstraintLayout root;

    public RootConstraintBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull @Override
    public View c() {
        return root;
    }
}
