package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.textview.MaterialTextView;

public final class EmployeeRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final EmployeeAvatarView avatarView;
    @NonNull
    public final MaterialTextView roleText;

    /**
     * nameText and roleText are both MaterialTextView. Swapping them still compiles and puts each
     * text view in the other's field; avatarView between them is a different type.
     */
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

}
