/*
 * Holds the ten views of one inflated clock-in/out action layout, which callers read directly from
 * its fields. The constructor only stores the views, and all fields are final, so each field
 * points at the view it was given for the binding's whole lifetime.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of view_project_clock_in_out_action.xml, assembled by ProjectClockInOutActionView. */
public final class ViewProjectClockInOutActionBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach the root only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialCardView clockInOutBtn;
    @NonNull public final LottieAnimationView clockInOutBtnAnimView;
    @NonNull public final MaterialCardView clockInOutEmployeeCard;
    @NonNull public final MaterialTextView clockInOutEmployeeTV;
    /**
     * A ConstraintLayout Group, so one visibility change on it applies to every view it
     * references.
     */
    @NonNull public final Group mainClockInOutViewGroup;
    @NonNull public final MaterialCardView seeAllClockInsBigCard;
    @NonNull public final MaterialCardView seeAllClockInsHorizontalCard;
    @NonNull public final MaterialCardView seeAllClockInsSmallCard;
    @NonNull public final MaterialTextView timerTimeTV;

    public ViewProjectClockInOutActionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView clockInOutBtn,
            @NonNull LottieAnimationView clockInOutBtnAnimView, @NonNull MaterialCardView clockInOutEmployeeCard,
            @NonNull MaterialTextView clockInOutEmployeeTV, @NonNull Group mainClockInOutViewGroup,
            @NonNull MaterialCardView seeAllClockInsBigCard, @NonNull MaterialCardView seeAllClockInsHorizontalCard,
            @NonNull MaterialCardView seeAllClockInsSmallCard, @NonNull MaterialTextView timerTimeTV) {
        this.rootView = rootView;
        this.clockInOutBtn = clockInOutBtn;
        this.clockInOutBtnAnimView = clockInOutBtnAnimView;
        this.clockInOutEmployeeCard = clockInOutEmployeeCard;
        this.clockInOutEmployeeTV = clockInOutEmployeeTV;
        this.mainClockInOutViewGroup = mainClockInOutViewGroup;
        this.seeAllClockInsBigCard = seeAllClockInsBigCard;
        this.seeAllClockInsHorizontalCard = seeAllClockInsHorizontalCard;
        this.seeAllClockInsSmallCard = seeAllClockInsSmallCard;
        this.timerTimeTV = timerTimeTV;
    }

    /**
     * Java allows a return type narrower than the View that ViewBinding declares, so callers get
     * the ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
