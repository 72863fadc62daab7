/*
 * Holds typed references to a constraint-layout root, its three employee avatar views and one text
 * label, so callers reach them without repeated lookups. The static bind method searches a given
 * root for each child by resource id. It throws an exception naming the first id it cannot find,
 * and otherwise builds the holder through the constructor. getRoot returns the layout root for
 * attaching to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class AvatarGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmployeeAvatarView avatarOne;

    @NonNull
    public final EmployeeAvatarView avatarTwo;

    @NonNull
    public final EmployeeAvatarView avatarThree;

    @NonNull
    public final MaterialTextView label;

    public AvatarGroupBinding(@NonNull ConstraintLayout root, @NonNull EmployeeAvatarView avatarOne,
                              @NonNull EmployeeAvatarView avatarTwo, @NonNull EmployeeAvatarView avatarThree,
                              @NonNull MaterialTextView label) {
        this.root = root;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up avatarOne, avatarThree, avatarTwo and label in that order, storing each id in id
     * before its lookup so that a break leaves id on the view that was absent; if both avatarThree
     * and label are missing, the message names only avatarThree.
     */
    @NonNull
    public static AvatarGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatarOne;
            EmployeeAvatarView avatarOne = ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }
            id = R.id.avatarThree;
            EmployeeAvatarView avatarThree = ViewBindings.findChildViewById(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }
            id = R.id.avatarTwo;
            EmployeeAvatarView avatarTwo = ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The cast requires the passed root itself to be a ConstraintLayout; any other root
            // type throws ClassCastException, even after all four children were found.
            return new AvatarGroupBinding((ConstraintLayout) rootView, avatarOne, avatarTwo, avatarThree, label);
        }
        // Converts the numeric id into its resource name, so the exception text names the missing
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
