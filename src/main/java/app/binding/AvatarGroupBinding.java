package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final, non-null references to a layout with a label, set once in the constructor.
 */
public final class AvatarGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView label;

    public AvatarGroupBinding(@NonNull ConstraintLayout root, @NonNull EmployeeAvatarView avatarOne,
                              @NonNull EmployeeAvatarView avatarTwo, @NonNull EmployeeAvatarView avatarThree,
                              @NonNull MaterialTextView label) {
        this.root = root;
        this.label = label;
    }

    /**
     * Returns the ConstraintLayout root, the same instance on every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
