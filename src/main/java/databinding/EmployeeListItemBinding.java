/*
 * Holds every view of one employee row, so callers reach them without looking them up again. The
 * caller passes all sixteen views into the constructor, already found. The final fields keep those
 * views for the binding's whole life. getRoot returns the SwipeLayout type itself, so callers get
 * the swipe container without a cast.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;

/** Binding of view_employee_list_item.xml, assembled by EmployeeListItemView. */
public final class EmployeeListItemBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot.
     */
    @NonNull private final SwipeLayout rootView;
    @NonNull public final View blockOverlay;
    @NonNull public final View bottomDivider;
    @NonNull public final View bottomSpace;
    @NonNull public final LinearLayoutCompat callCard;
    @NonNull public final MaterialTextView clockedInTimeTV;
    @NonNull public final MaterialTextView clockedInTypeAndProjectTV;
    @NonNull public final LinearLayoutCompat deleteCard;
    @NonNull public final EmployeeAvatarView employeeAvatar;
    @NonNull public final MaterialTextView employeeNameTV;
    @NonNull public final MaterialTextView employeeThirdLineTV;
    @NonNull public final ConstraintLayout mainCard;
    @NonNull public final LinearLayoutCompat messageCard;
    @NonNull public final LinearLayoutCompat punchActionBtn;
    @NonNull public final View topDivider;
    @NonNull public final MaterialTextView warningTV;

    public EmployeeListItemBinding(@NonNull SwipeLayout rootView, @NonNull View blockOverlay, @NonNull View bottomDivider,
            @NonNull View bottomSpace, @NonNull LinearLayoutCompat callCard, @NonNull MaterialTextView clockedInTimeTV,
            @NonNull MaterialTextView clockedInTypeAndProjectTV, @NonNull LinearLayoutCompat deleteCard,
            @NonNull EmployeeAvatarView employeeAvatar, @NonNull MaterialTextView employeeNameTV,
            @NonNull MaterialTextView employeeThirdLineTV, @NonNull ConstraintLayout mainCard,
            @NonNull LinearLayoutCompat messageCard, @NonNull LinearLayoutCompat punchActionBtn, @NonNull View topDivider,
            @NonNull MaterialTextView warningTV) {
        this.rootView = rootView;
        this.blockOverlay = blockOverlay;
        this.bottomDivider = bottomDivider;
        this.bottomSpace = bottomSpace;
        this.callCard = callCard;
        this.clockedInTimeTV = clockedInTimeTV;
        this.clockedInTypeAndProjectTV = clockedInTypeAndProjectTV;
        this.deleteCard = deleteCard;
        this.employeeAvatar = employeeAvatar;
        this.employeeNameTV = employeeNameTV;
        this.employeeThirdLineTV = employeeThirdLineTV;
        this.mainCard = mainCard;
        this.messageCard = messageCard;
        this.punchActionBtn = punchActionBtn;
        this.topDivider = topDivider;
        this.warningTV = warningTV;
    }

    /**
     * Narrows the ViewBinding return type from View to SwipeLayout.
     */
    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }
}
