/*
 * Binds a status row of three text views and two divider views under a ConstraintLayout root.
 * inflate builds R.layout.status_row and passes the result to bind. bind finds every child by ID
 * and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class StatusRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    public StatusRowBinding(@NonNull ConstraintLayout root, @NonNull View leftDivider, @NonNull View rightDivider, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        this.root = root;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false keeps inflate returning the row itself rather than parent, which
        // bind needs for its ConstraintLayout cast; when true, the row is added afterwards and
        // parent must be non-null.
        View root = inflater.inflate(R.layout.status_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusRowBinding bind(@NonNull View rootView) {
        int id;
        // Checks run firstText, leftDivider, rightDivider, secondText, thirdText; if both
        // leftDivider and thirdText are absent, the block exits at leftDivider and that name is
        // reported.
        missingId: {
            id = R.id.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.leftDivider;
            View leftDivider = ViewBindings.findChildViewById(rootView, id);
            if (leftDivider == null) {
                break missingId;
            }
            id = R.id.rightDivider;
            View rightDivider = ViewBindings.findChildViewById(rootView, id);
            if (rightDivider == null) {
                break missingId;
            }
            id = R.id.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.thirdText;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            return new StatusRowBinding((ConstraintLayout) rootView, leftDivider, rightDivider, firstText, secondText, thirdText);
        }
        // The message is built from the resource name, not the raw integer, so it reads like the
        // ID written in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
