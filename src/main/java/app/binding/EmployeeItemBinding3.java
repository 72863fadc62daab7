/*
 * Inflates the employee_item layout and binds its checkbox, two icons, divider and avatar into one
 * object. inflate performs the inflation and the lookups in one step. It either returns a binding
 * with every view present or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.R;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import androidx.viewbinding.ViewBinding;
import com.solrolio.R;
import androidx.viewbinding.ViewBindings;

/**
 * The binding is built either by inflate or by a direct constructor call with six views already in
 * hand.
 */
public final class EmployeeItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox selectBox;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final View divider;

    @NonNull
    public final EmployeeAvatarView avatar;

    public EmployeeItemBinding3(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox selectBox,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd,
            @NonNull View divider,
            @NonNull EmployeeAvatarView avatar
    ) {
        this.root = root;
        this.selectBox = selectBox;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.divider = divider;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * parent is used only to resolve layout parameters. The returned root is never attached, so
     * the caller must add it, for example by returning it from a RecyclerView view holder.
     */
    @NonNull
    public static EmployeeItemBinding3 inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent
    ) {
        // Inflates without attaching. The root is then a detached view whose outermost element
        // must be a ConstraintLayout for the cast further down.
        View root = inflater.inflate(R.layout.employee_item, parent, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.select_box;
        CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(root, R.id.select_box);
        if (selectBox != null) {
            // id is moved forward before each lookup. The nested checks stop at the first null, so
            // id names exactly the view that failed.
            id = R.id.start_icon;
            AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.start_icon);
            if (iconStart != null) {
                id = R.id.end_icon;
                AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.end_icon);
                if (iconEnd != null) {
                    id = R.id.line_view;
                    View divider = ViewBindings.findChildViewById(root, R.id.line_view);
                    if (divider != null) {
                        id = R.id.employee_image;
                        EmployeeAvatarView avatar = (EmployeeAvatarView) ViewBindings.findChildViewById(root, R.id.employee_image);
                        if (avatar != null) {
                            // The views are found in the same order the constructor takes them.
                            // The root cast throws ClassCastException if the layout's outer
                            // element is not a ConstraintLayout.
                            return new EmployeeItemBinding3((ConstraintLayout) root, selectBox, iconStart, iconEnd, divider , avatar);
                        }
                    }
                }
            }
        }
        // Example: if the checkbox and both icons exist but line_view does not, id still holds
        // R.id.line_view. The message then ends with that ID's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
