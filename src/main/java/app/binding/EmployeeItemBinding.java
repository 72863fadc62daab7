package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeListItem.EmployeeListItemView;

/**
 * Pairs a ConstraintLayout root with one EmployeeListItemView. Both references are final, non-null
 * and set once.
 */
public final class EmployeeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmployeeListItemView item;

    public EmployeeItemBinding(@NonNull ConstraintLayout root, @NonNull EmployeeListItemView item) {
        this.root = root;
        this.item = item;
    }

    /**
     * Returns the layout, not item.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
