/*
 * Binds the frame_label layout, whose FrameLayout root must contain a TextView with id
 * abstractLabel. inflate creates the layout unattached, adds it to the parent on request and then
 * calls bind, which throws with the resource name if the label is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class FrameLabelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    /**
     * Keeps only the root as a field; getRoot returns it.
     */
    public FrameLabelBinding(@NonNull FrameLayout root,
      @NonNull TextView abstractLabel) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; addView below does that when asked, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.frame_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.abstractLabel;
            TextView abstractLabel = ViewBindings.findChildViewById(rootView, id);
            if (abstractLabel == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FrameLabelBinding((FrameLayout) rootView, abstractLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
