/*
 * Wraps a constraint-layout root that contains one employee list item view. inflate creates the
 * layout from its resource and hands the result to bind. bind finds the item by id, throws with
 * the id's resource name when it is absent, and otherwise builds the holder.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeListItem.EmployeeListItemView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmployeeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmployeeListItemView item;

    public EmployeeItemBinding(@NonNull ConstraintLayout root, @NonNull EmployeeListItemView item) {
        this.root = root;
        this.item = item;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The inflater gets attachToParent false, so the returned root is the inflated layout and not
     * the parent; when attachToParent is true the root is then added to parent, which must not be
     * null.
     */
    @NonNull
    public static EmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.employee_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item;
            EmployeeListItemView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }
            // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
            return new EmployeeItemBinding((ConstraintLayout) rootView, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
