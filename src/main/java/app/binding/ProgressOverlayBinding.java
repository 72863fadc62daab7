/*
 * Binds the progress_overlay layout: a ConstraintLayout root with a FullScreenProgress view and an
 * OfflineLineView. The one-argument inflate delegates with no parent and no attaching, and the
 * three-argument form inflates unattached, adds to the parent on request and then calls bind. bind
 * looks up the progress view first, then the offline view, and throws with the resource name of
 * whichever lookup failed first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

import com.solrolio.view.customView.fullScreenProgress.FullScreenProgress;
import com.solrolio.view.customView.offline.OfflineLineView;

public final class ProgressOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
@NonNull public final FullScreenProgress progress;
@NonNull public final OfflineLineView offlineView;
    public ProgressOverlayBinding(@NonNull ConstraintLayout root,
      @NonNull FullScreenProgress progress,
      @NonNull OfflineLineView offlineView) {
        this.root = root;
this.progress = progress;
this.offlineView = offlineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params, and attachToParent false keeps
        // addView from being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        // If progress is missing, id is never advanced, so the message names progress even when
        // offlineView is missing too.
        int id = R.id.progress;
        FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
            id = R.id.offlineView;
            OfflineLineView offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView != null) {
                // The root must be a ConstraintLayout or this cast throws ClassCastException.
                return new ProgressOverlayBinding((ConstraintLayout) rootView, progress, offlineView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
