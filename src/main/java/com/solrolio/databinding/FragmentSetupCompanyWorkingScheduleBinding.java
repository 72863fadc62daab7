/*
 * Wraps the company working-schedule setup layout: a root ConstraintLayout holding four switches,
 * four text views, two image buttons, a nested scroll view and a list. The inflate overloads turn
 * the layout resource into views and pass the root to bind, which finds each child by ID and fills
 * a public final field. Several field names differ from the IDs they are bound to, so bind is the
 * place to check which view a field holds. A missing ID ends bind with an exception naming it.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_setup_company_working_schedule.xml. */
public final class FragmentSetupCompanyWorkingScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the switch with ID autoClockInSwitch, as bind shows.
     */
    @NonNull
    public final MaterialSwitch muteSwitch;

    /**
     * Holds the image button with ID backBtnSchedule.
     */
    @NonNull
    public final AppCompatImageButton backBtnCard;

    @NonNull
    public final MaterialTextView clockInSelectedText;

    @NonNull
    public final MaterialTextView clockOutSelectedText;

    @NonNull
    public final MaterialSwitch notifySwitch;

    /**
     * Holds the image button with ID nextBtnSchedule.
     */
    @NonNull
    public final AppCompatImageButton nextBtnCard;

    /**
     * Holds the scroll view with ID scrollViewSchedule.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView travelTimeOptionsRv;

    /**
     * Holds the switch with ID travelTimeSwitch.
     */
    @NonNull
    public final MaterialSwitch darkModeSwitch;

    /**
     * Holds the switch with ID unpaidBreakSwitch.
     */
    @NonNull
    public final MaterialSwitch vibrateSwitch;

    @NonNull
    public final MaterialTextView unpaidBreaksSelectedText;

    @NonNull
    public final MaterialTextView workingDaysTV;

    /**
     * Public, so unlike bind it takes views without any ID check. Callers that use it directly
     * must pass non-null views in exactly this parameter order.
     */
    public FragmentSetupCompanyWorkingScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialSwitch muteSwitch,
            @NonNull AppCompatImageButton backBtnCard,
            @NonNull MaterialTextView clockInSelectedText,
            @NonNull MaterialTextView clockOutSelectedText,
            @NonNull MaterialSwitch notifySwitch,
            @NonNull AppCompatImageButton nextBtnCard,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView travelTimeOptionsRv,
            @NonNull MaterialSwitch darkModeSwitch,
            @NonNull MaterialSwitch vibrateSwitch,
            @NonNull MaterialTextView unpaidBreaksSelectedText,
            @NonNull MaterialTextView workingDaysTV) {
        this.rootView = rootView;
        this.muteSwitch = muteSwitch;
        this.backBtnCard = backBtnCard;
        this.clockInSelectedText = clockInSelectedText;
        this.clockOutSelectedText = clockOutSelectedText;
        this.notifySwitch = notifySwitch;
        this.nextBtnCard = nextBtnCard;
        this.scrollView = scrollView;
        this.travelTimeOptionsRv = travelTimeOptionsRv;
        this.darkModeSwitch = darkModeSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.unpaidBreaksSelectedText = unpaidBreaksSelectedText;
        this.workingDaysTV = workingDaysTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupCompanyWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupCompanyWorkingScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. If attachToParent is true the root is added
        // afterward, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setup_company_working_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupCompanyWorkingScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the alphabetical order of the IDs, not the order of the fields, so the
        // constructor call below reorders the results. For example, notifySwitch is looked up
        // after nextBtnSchedule but passed before it. The first failure leaves id on that ID, so a
        // missing travelTimeSwitch is reported as travelTimeSwitch.
        missingId: {
            id = R.id.autoClockInSwitch;
            MaterialSwitch muteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (muteSwitch == null) {
                break missingId;
            }
            id = R.id.backBtnSchedule;
            AppCompatImageButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.clockInSelectedText;
            MaterialTextView clockInSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockInSelectedText == null) {
                break missingId;
            }
            id = R.id.clockOutSelectedText;
            MaterialTextView clockOutSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (clockOutSelectedText == null) {
                break missingId;
            }
            id = R.id.nextBtnSchedule;
            AppCompatImageButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }
            id = R.id.notifySwitch;
            MaterialSwitch notifySwitch = ViewBindings.findChildViewById(rootView, id);
            if (notifySwitch == null) {
                break missingId;
            }
            id = R.id.scrollViewSchedule;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.travelTimeOptionsRv;
            RecyclerView travelTimeOptionsRv = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeOptionsRv == null) {
                break missingId;
            }
            id = R.id.travelTimeSwitch;
            MaterialSwitch darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSwitch == null) {
                break missingId;
            }
            id = R.id.unpaidBreaksSelectedText;
            MaterialTextView unpaidBreaksSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (unpaidBreaksSelectedText == null) {
                break missingId;
            }
            id = R.id.unpaidBreakSwitch;
            MaterialSwitch vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrateSwitch == null) {
                break missingId;
            }
            id = R.id.workingDaysTV;
            MaterialTextView workingDaysTV = ViewBindings.findChildViewById(rootView, id);
            if (workingDaysTV == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. Swapping two views of the
            // same type, such as two switches, would still compile but would put the wrong view in
            // a field.
            return new FragmentSetupCompanyWorkingScheduleBinding((ConstraintLayout) rootView,
                    muteSwitch,
                    backBtnCard,
                    clockInSelectedText,
                    clockOutSelectedText,
                    notifySwitch,
                    nextBtnCard,
                    scrollView,
                    travelTimeOptionsRv,
                    darkModeSwitch,
                    vibrateSwitch,
                    unpaidBreaksSelectedText,
                    workingDaysTV);
        }
        // Reached only through a break. At that point id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
