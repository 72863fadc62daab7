/*
 * Keeps typed references to the views of a row. The row holds a CheckBox, two text views, an
 * EmployeeAvatarView and two LinearLayoutCompat areas, along with a ConstraintLayout and a
 * SwipeLayout. The constructor stores each view unchanged. getRoot returns the SwipeLayout rather
 * than the ConstraintLayout named root, so the swipe container is the view that gets attached to a
 * parent such as a list.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class EmployeeRowBinding2 implements ViewBinding {

    @NonNull
    public final SwipeLayout swipeLayout;

    /**
     * Despite its name, this is not what getRoot returns; swipeLayout is.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * rowStart and rowEnd share a type, so only their position in the constructor call decides
     * which field each view lands in.
     */
    @NonNull
    public final LinearLayoutCompat rowStart;

    @NonNull
    public final LinearLayoutCompat rowEnd;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final EmployeeAvatarView avatar;

    @NonNull
    public final MaterialTextView roleText;

    public EmployeeRowBinding2(

            @NonNull final SwipeLayout swipeLayout,
            @NonNull final ConstraintLayout root,
            @NonNull final LinearLayoutCompat rowStart,
            @NonNull final LinearLayoutCompat rowEnd,
            @NonNull final View divider,
            @NonNull final CheckBox checkBox,
            @NonNull final MaterialTextView nameText,
            @NonNull final EmployeeAvatarView avatar,
            @NonNull final MaterialTextView roleText
    ) {
        this.swipeLayout = swipeLayout;
        this.root = root;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.divider = divider;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.avatar = avatar;
        this.roleText = roleText;
    }

    @Override
    public @NonNull View getRoot() {
        return swipeLayout;
    }
}
