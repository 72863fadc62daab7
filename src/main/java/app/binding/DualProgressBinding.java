/*
 * Gives typed access to a FrameLayout holding two linear progress indicators and five text views.
 * inflate expands the dual progress layout and passes the root to bind, which checks each of the
 * seven children by ID before building the binding. Any missing child ends the lookup and raises a
 * NullPointerException whose message names that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class DualProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final LinearProgressIndicator primaryProgress;

    @NonNull
    public final LinearProgressIndicator secondaryProgress;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * statusText is the second parameter although it is the fourth field. Five MaterialTextView
     * parameters share one type, so bind must pass them in exactly this order, because swapped
     * text views still compile.
     */
    public DualProgressBinding(@NonNull FrameLayout root,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView statusText,
            @NonNull LinearProgressIndicator primaryProgress,
            @NonNull LinearProgressIndicator secondaryProgress,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
        this.root = root;
        this.amountText = amountText;
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DualProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Expands detached; when a parent is given it only shapes layout params, and attachment
        // happens through addView below.
        View root = inflater.inflate(R.layout.dual_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run amountText, primaryProgress, secondaryProgress, statusText, subtitleText,
        // titleText, valueText; id is overwritten before each, so after a break it holds the view
        // that failed. If only valueText is absent, all six earlier checks pass and the message
        // names valueText.
        missingId: {
            id = R.id.amountText;
            MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.primaryProgress;
            LinearProgressIndicator primaryProgress = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgress == null) {
                break missingId;
            }
            id = R.id.secondaryProgress;
            LinearProgressIndicator secondaryProgress = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgress == null) {
                break missingId;
            }
            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; arguments follow the
            // constructor's order, not the lookup order.
            return new DualProgressBinding((FrameLayout) rootView, amountText, statusText, primaryProgress, secondaryProgress, subtitleText, titleText, valueText);
        }
        // Reached only through a break, so id is always a looked-up ID that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
