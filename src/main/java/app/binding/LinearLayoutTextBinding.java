/*
 * Binds a LinearLayoutCompat root to a divider and a label. bind searches the root's children for
 * R.id.divider and then R.id.label, throwing NullPointerException that names the first one
 * missing. Otherwise it casts the root and builds the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class LinearLayoutTextBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    /**
     * Typed as plain View, so the divider may be any view class.
     */
    @NonNull public final View divider;
    @NonNull public final MaterialTextView label;

    public LinearLayoutTextBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull View divider,
            @NonNull MaterialTextView label
    ) {
        this.root = root;
        this.divider = divider;
        this.label = label;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearLayoutTextBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block, skipping the return and reaching the
        // message code below with id still set.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new LinearLayoutTextBinding((LinearLayoutCompat) rootView, divider, label);
        }
        // Converts id to its resource name so the message shows the layout ID rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
