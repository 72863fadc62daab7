/*
 * Holds an employee row built on a custom SwipeLayout root: a constraint-layout content area, an
 * avatar, four linear rows, two label and value text pairs, a footer text and four divider views.
 * The constructor stores sixteen views. getRoot returns the swipe layout rather than contentRoot,
 * so the swipe container is what gets attached to a parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SwipeEmployeeBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final LinearLayoutCompat row1;

    @NonNull
    public final MaterialTextView label1;

    @NonNull
    public final MaterialTextView value1;

    @NonNull
    public final LinearLayoutCompat row2;

    @NonNull
    public final EmployeeAvatarView avatar;

    @NonNull
    public final MaterialTextView label2;

    @NonNull
    public final MaterialTextView value2;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final LinearLayoutCompat row3;

    @NonNull
    public final LinearLayoutCompat row4;

    @NonNull
    public final View divider4;

    @NonNull
    public final MaterialTextView footer;

    /**
     * With four plain View dividers, four LinearLayoutCompat rows and five MaterialTextViews,
     * argument order alone decides the mapping; divider4 comes near the end, after row3 and row4,
     * not beside the other dividers.
     */
    public SwipeEmployeeBinding(@NonNull SwipeLayout swipeLayout, @NonNull View divider1,
                                @NonNull View divider2, @NonNull View divider3,
                                @NonNull LinearLayoutCompat row1, @NonNull MaterialTextView label1,
                                @NonNull MaterialTextView value1, @NonNull LinearLayoutCompat row2,
                                @NonNull EmployeeAvatarView avatar, @NonNull MaterialTextView label2,
                                @NonNull MaterialTextView value2, @NonNull ConstraintLayout contentRoot,
                                @NonNull LinearLayoutCompat row3, @NonNull LinearLayoutCompat row4,
                                @NonNull View divider4, @NonNull MaterialTextView footer) {
        this.swipeLayout = swipeLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.row1 = row1;
        this.label1 = label1;
        this.value1 = value1;
        this.row2 = row2;
        this.avatar = avatar;
        this.label2 = label2;
        this.value2 = value2;
        this.contentRoot = contentRoot;
        this.row3 = row3;
        this.row4 = row4;
        this.divider4 = divider4;
        this.footer = footer;
    }

    /**
     * Returns swipeLayout, the first constructor argument, not the inner contentRoot.
     */
    @NonNull
    @Override
    public View getRoot() {
        return swipeLayout;
    }
}
