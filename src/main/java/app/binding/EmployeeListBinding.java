package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarGroup;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class EmployeeListBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    @NonNull public final View divider;
    @NonNull public final MaterialTextView title;
    @NonNull public final LinearLayoutCompat container1;
    @NonNull public final LinearLayoutCompat container2;
    @NonNull public final EmployeeAvatarGroup avatarGroup;
    @NonNull public final RecyclerView recycler;
    @NonNull public final MaterialTextView title2;
    @NonNull public final SwipeLayout swipe;

    /**
     * root, container1 and container2 are all LinearLayoutCompat, and title and title2 are both
     * MaterialTextView; swapping any of these in a call compiles but binds the wrong view.
     */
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

    /**
     * Returns root, not container1 or container2; swipe is reached only through its field.
     */
    @NonNull @Override
    public View c() {
        return root;
    }
}
