/*
 * Ties a ConstraintLayout root to its CircularProgressIndicator child. bind searches the root's
 * children for R.id.indicator, casts the root to ConstraintLayout and builds the binding. When the
 * indicator is absent, it throws with the ID's resource name instead.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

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
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CircularProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search so the failure path below can report which ID was not found.
        missingId: {
            id = R.id.indicator;
            CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException rather than
            // with the missing-view message.
            return new CircularProgressBinding((ConstraintLayout) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
