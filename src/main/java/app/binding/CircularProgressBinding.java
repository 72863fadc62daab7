package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;

/**
 * Holds root and one CircularProgressIndicator; both references are final and set only in the
 * constructor.
 */
public final class CircularProgressBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final CircularProgressIndicator indicator;

    public CircularProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull CircularProgressIndicator indicator
    ) {
        this.root = root;
        this.indicator = indicator;
    }

    @NonNull @Override
    public View c() {
        return root;
    }
}
