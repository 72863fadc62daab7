/*
 * Gives typed access to the employee_list layout: a LinearLayoutCompat root holding a divider, two
 * titles, two inner containers, an EmployeeAvatarGroup, a RecyclerView and a SwipeLayout. inflate
 * creates the tree from R.layout.employee_list and hands it straight to bind. bind finds all eight
 * children by ID, stopping at the first one absent and throwing NullPointerException that names
 * it. If all are present, it casts the root and calls the constructor, whose argument order
 * differs from the lookup order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarGroup;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class EmployeeListBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    @NonNull public final View divider;
    @NonNull public final MaterialTextView title;
    /**
     * container1 and container2 are both LinearLayoutCompat, so the compiler cannot catch them
     * being swapped in the constructor call.
     */
    @NonNull public final LinearLayoutCompat container1;
    @NonNull public final LinearLayoutCompat container2;
    @NonNull public final EmployeeAvatarGroup avatarGroup;
    @NonNull public final RecyclerView recycler;
    @NonNull public final MaterialTextView title2;
    /**
     * swipe is found as a descendant of root rather than being the root itself.
     */
    @NonNull public final SwipeLayout swipe;

    public EmployeeListBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull View divider,
            @NonNull MaterialTextView title,
            @NonNull LinearLayoutCompat container1,
            @NonNull LinearLayoutCompat container2,
            @NonNull EmployeeAvatarGroup avatarGroup,
            @NonNull RecyclerView recycler,
            @NonNull MaterialTextView title2,
            @NonNull SwipeLayout swipe
    ) {
        this.root = root;
        this.divider = divider;
        this.title = title;
        this.container1 = container1;
        this.container2 = container2;
        this.avatarGroup = avatarGroup;
        this.recycler = recycler;
        this.title2 = title2;
        this.swipe = swipe;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmployeeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated layout rather than parent, while parent
        // still supplies layout params. The addView below does the attaching.
        View root = inflater.inflate(R.layout.employee_list, parent, false);
        // With attachToParent true, a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order avatarGroup, container1, container2, divider, recycler, swipe,
        // title, title2. If both divider and title were missing, the break at divider ends the
        // search, so divider is the one reported.
        missingId: {
            id = R.id.avatarGroup;
            EmployeeAvatarGroup avatarGroup = ViewBindings.findChildViewById(rootView, id);
            if (avatarGroup == null) {
                break missingId;
            }
            id = R.id.container1;
            LinearLayoutCompat container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }
            id = R.id.container2;
            LinearLayoutCompat container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }
            id = R.id.divider;
            // divider is typed as plain View, so any view class with this ID passes.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.swipe;
            SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title2;
            MaterialTextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }
            // Maps the lookups to constructor slots by position. The root cast throws
            // ClassCastException if the given view is not a LinearLayoutCompat.
            return new EmployeeListBinding((LinearLayoutCompat) rootView, divider, title, container1, container2, avatarGroup, recycler, title2, swipe);
        }
        // Reached only after a break; it converts id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
