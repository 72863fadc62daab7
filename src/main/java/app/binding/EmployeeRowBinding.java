/*
 * Binds an employee row: an EmployeeAvatarView plus name and role text views, all under a
 * ConstraintLayout root. inflate builds R.layout.employee_row_view and hands it to bind. bind
 * finds each child by ID and either returns a complete binding or throws with the missing ID's
 * resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmployeeRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final EmployeeAvatarView avatarView;
    @NonNull
    public final MaterialTextView roleText;

    public EmployeeRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView nameText, @NonNull EmployeeAvatarView avatarView, @NonNull MaterialTextView roleText) {
        this.root = root;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.roleText = roleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmployeeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false the inflater returns the row itself and uses parent only for
        // layout params; passing true here as well as calling addView below would try to add the
        // row twice.
        View root = inflater.inflate(R.layout.employee_row_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeRowBinding bind(@NonNull View rootView) {
        int id;
        // Checks run avatarView, nameText, roleText; id is overwritten before each lookup, so the
        // error path after the block reports exactly the one that came back null.
        missingId: {
            id = R.id.avatarView;
            EmployeeAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.nameText;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.roleText;
            MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so it must be the layout's root as inflated,
            // not one of its children.
            return new EmployeeRowBinding((ConstraintLayout) rootView, nameText, avatarView, roleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
