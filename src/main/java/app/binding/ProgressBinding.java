/*
 * Inflates or binds a ConstraintLayout holding a LinearProgressIndicator and a percent text view,
 * and keeps typed references to both. inflate builds the tree from the progress layout, adds it to
 * parent if asked, and then calls bind. bind finds the two children by id, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final MaterialTextView tvPercent;

    public ProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull MaterialTextView tvPercent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false, so parent only supplies layout params. A
        // true attachToParent requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        int id;
        // progressBar is checked before tvPercent, so if both are missing the message names
        // R.id.progressBar.
        missingId: {
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvPercent;
            MaterialTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ProgressBinding((ConstraintLayout) rootView, progressBar, tvPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
