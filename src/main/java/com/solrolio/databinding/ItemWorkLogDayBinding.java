/*
 * Binds one day row of a work log: text views and icons for a collapsed and an expanded state,
 * groups that show or hide related views, a comment editor and a nested timeline RecyclerView.
 * inflate builds the tree and calls bind, which looks up twenty-nine children in a fixed order.
 * bind either returns a holder or throws, naming the first missing id. The lookup order, the
 * layout ids and the constructor's parameter order do not all match, so edits to one must be
 * checked against the others.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

/** Binding of item_work_log_day.xml. */
public final class ItemWorkLogDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so a layout without chevron fails before anything else is checked.
     */
    @NonNull
    public final AppCompatImageView chevron;

    /**
     * Passed second to the constructor but looked up only after collapsedUnpaidBreakTV.
     */
    @NonNull
    public final AppCompatImageView collapseIV;

    /**
     * collapsedFooter, collapsedHeader and expandedHeader are typed ConstraintLayout, so each must
     * be that type in the layout or its lookup throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout collapsedFooter;

    @NonNull
    public final ConstraintLayout collapsedHeader;

    @NonNull
    public final AppCompatTextView collapsedHoursWorkedTV;

    /**
     * Found under layout id collapsedTravelTime, without the TV suffix the field carries.
     */
    @NonNull
    public final AppCompatTextView collapsedTravelTimeTV;

    @NonNull
    public final AppCompatTextView collapsedUnpaidBreakTV;

    /**
     * A plain View, so only View methods such as click handling are available without a cast.
     */
    @NonNull
    public final View dailyCommentClickableLayer;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so one call shows
     * or hides the whole daily comment section.
     */
    @NonNull
    public final Group dailyCommentGroup;

    /**
     * An editable field; its content can be read back through getText like any EditText.
     */
    @NonNull
    public final AppCompatEditText dailyCommentReasonET;

    @NonNull
    public final AppCompatTextView dailyTotal;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatImageView deleteDailyCommentBtn;

    @NonNull
    public final AppCompatImageView deleteTravelTimeBtn;

    @NonNull
    public final AppCompatImageView editDailyCommentBtn;

    @NonNull
    public final AppCompatImageView editUnpaidBreakBtn;

    @NonNull
    public final AppCompatImageView expandIV;

    @NonNull
    public final ConstraintLayout expandedHeader;

    /**
     * Each expanded Group pairs with a value text view: the Group controls visibility and the text
     * view holds the number shown.
     */
    @NonNull
    public final Group expandedHoursWorkedGroup;

    @NonNull
    public final AppCompatTextView expandedHoursWorkedValueTV;

    @NonNull
    public final Group expandedTravelTimeGroup;

    @NonNull
    public final AppCompatTextView expandedTravelTimeValueTV;

    @NonNull
    public final Group expandedUnpaidBreakGroup;

    @NonNull
    public final AppCompatTextView expandedUnpaidBreakValueTV;

    @NonNull
    public final AppCompatTextView nonWorkingDayTV;

    /**
     * A RecyclerView nested inside a row, so it needs its own adapter and layout manager set by
     * whoever uses this holder.
     */
    @NonNull
    public final RecyclerView timelineRV;

    @NonNull
    public final AppCompatImageView travelTimeInfoBtn;

    @NonNull
    public final AppCompatImageView unpaidBreakInfoBtn;

    /**
     * Public, so a holder can be built without bind, in which case no lookup or null check runs.
     * Many parameters share a type (for example, eight AppCompatImageView), so the compiler cannot
     * catch swapped arguments.
     */
    public ItemWorkLogDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView chevron,
            @NonNull AppCompatImageView collapseIV,
            @NonNull ConstraintLayout collapsedFooter,
            @NonNull ConstraintLayout collapsedHeader,
            @NonNull AppCompatTextView collapsedHoursWorkedTV,
            @NonNull AppCompatTextView collapsedTravelTimeTV,
            @NonNull AppCompatTextView collapsedUnpaidBreakTV,
            @NonNull View dailyCommentClickableLayer,
            @NonNull Group dailyCommentGroup,
            @NonNull AppCompatEditText dailyCommentReasonET,
            @NonNull AppCompatTextView dailyTotal,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView dayText,
            @NonNull AppCompatImageView deleteDailyCommentBtn,
            @NonNull AppCompatImageView deleteTravelTimeBtn,
            @NonNull AppCompatImageView editDailyCommentBtn,
            @NonNull AppCompatImageView editUnpaidBreakBtn,
            @NonNull AppCompatImageView expandIV,
            @NonNull ConstraintLayout expandedHeader,
            @NonNull Group expandedHoursWorkedGroup,
            @NonNull AppCompatTextView expandedHoursWorkedValueTV,
            @NonNull Group expandedTravelTimeGroup,
            @NonNull AppCompatTextView expandedTravelTimeValueTV,
            @NonNull Group expandedUnpaidBreakGroup,
            @NonNull AppCompatTextView expandedUnpaidBreakValueTV,
            @NonNull AppCompatTextView nonWorkingDayTV,
            @NonNull RecyclerView timelineRV,
            @NonNull AppCompatImageView travelTimeInfoBtn,
            @NonNull AppCompatImageView unpaidBreakInfoBtn) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.collapseIV = collapseIV;
        this.collapsedFooter = collapsedFooter;
        this.collapsedHeader = collapsedHeader;
        this.collapsedHoursWorkedTV = collapsedHoursWorkedTV;
        this.collapsedTravelTimeTV = collapsedTravelTimeTV;
        this.collapsedUnpaidBreakTV = collapsedUnpaidBreakTV;
        this.dailyCommentClickableLayer = dailyCommentClickableLayer;
        this.dailyCommentGroup = dailyCommentGroup;
        this.dailyCommentReasonET = dailyCommentReasonET;
        this.dailyTotal = dailyTotal;
        this.dateText = dateText;
        this.dayText = dayText;
        this.deleteDailyCommentBtn = deleteDailyCommentBtn;
        this.deleteTravelTimeBtn = deleteTravelTimeBtn;
        this.editDailyCommentBtn = editDailyCommentBtn;
        this.editUnpaidBreakBtn = editUnpaidBreakBtn;
        this.expandIV = expandIV;
        this.expandedHeader = expandedHeader;
        this.expandedHoursWorkedGroup = expandedHoursWorkedGroup;
        this.expandedHoursWorkedValueTV = expandedHoursWorkedValueTV;
        this.expandedTravelTimeGroup = expandedTravelTimeGroup;
        this.expandedTravelTimeValueTV = expandedTravelTimeValueTV;
        this.expandedUnpaidBreakGroup = expandedUnpaidBreakGroup;
        this.expandedUnpaidBreakValueTV = expandedUnpaidBreakValueTV;
        this.nonWorkingDayTV = nonWorkingDayTV;
        this.timelineRV = timelineRV;
        this.travelTimeInfoBtn = travelTimeInfoBtn;
        this.unpaidBreakInfoBtn = unpaidBreakInfoBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkLogDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkLogDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added through addView, so
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.item_work_log_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkLogDayBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id to id before searching, and a null result breaks to the error
        // path. If all but travelTimeInfoBtn are present, the first twenty-seven lookups succeed,
        // the twenty-eighth breaks, and the message names travelTimeInfoBtn.
        missingId: {
            id = R.id.chevron;
            AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }
            id = R.id.collapsedFooter;
            // The generic result of findChildViewById is cast on assignment, so a child with this
            // id that is not a ConstraintLayout throws ClassCastException here, not the
            // missing-view NullPointerException.
            ConstraintLayout collapsedFooter = ViewBindings.findChildViewById(rootView, id);
            if (collapsedFooter == null) {
                break missingId;
            }
            id = R.id.collapsedHeader;
            ConstraintLayout collapsedHeader = ViewBindings.findChildViewById(rootView, id);
            if (collapsedHeader == null) {
                break missingId;
            }
            id = R.id.collapsedHoursWorkedTV;
            AppCompatTextView collapsedHoursWorkedTV = ViewBindings.findChildViewById(rootView, id);
            if (collapsedHoursWorkedTV == null) {
                break missingId;
            }
            // The id is collapsedTravelTime, but the value goes into collapsedTravelTimeTV; an
            // error message shows the layout id.
            id = R.id.collapsedTravelTime;
            AppCompatTextView collapsedTravelTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (collapsedTravelTimeTV == null) {
                break missingId;
            }
            id = R.id.collapsedUnpaidBreakTV;
            AppCompatTextView collapsedUnpaidBreakTV = ViewBindings.findChildViewById(rootView, id);
            if (collapsedUnpaidBreakTV == null) {
                break missingId;
            }
            // Checked after the three collapsed text views even though the constructor takes it
            // second, right after chevron.
            id = R.id.collapseIV;
            AppCompatImageView collapseIV = ViewBindings.findChildViewById(rootView, id);
            if (collapseIV == null) {
                break missingId;
            }
            id = R.id.dailyCommentClickableLayer;
            // Any View type is accepted here, so this lookup can fail only on absence, never on
            // type.
            View dailyCommentClickableLayer = ViewBindings.findChildViewById(rootView, id);
            if (dailyCommentClickableLayer == null) {
                break missingId;
            }
            id = R.id.dailyCommentGroup;
            Group dailyCommentGroup = ViewBindings.findChildViewById(rootView, id);
            if (dailyCommentGroup == null) {
                break missingId;
            }
            id = R.id.dailyCommentReasonET;
            AppCompatEditText dailyCommentReasonET = ViewBindings.findChildViewById(rootView, id);
            if (dailyCommentReasonET == null) {
                break missingId;
            }
            id = R.id.dailyTotal;
            AppCompatTextView dailyTotal = ViewBindings.findChildViewById(rootView, id);
            if (dailyTotal == null) {
                break missingId;
            }
            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.dayText;
            AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }
            id = R.id.deleteDailyCommentBtn;
            AppCompatImageView deleteDailyCommentBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteDailyCommentBtn == null) {
                break missingId;
            }
            id = R.id.deleteTravelTimeBtn;
            AppCompatImageView deleteTravelTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteTravelTimeBtn == null) {
                break missingId;
            }
            id = R.id.editDailyCommentBtn;
            AppCompatImageView editDailyCommentBtn = ViewBindings.findChildViewById(rootView, id);
            if (editDailyCommentBtn == null) {
                break missingId;
            }
            id = R.id.editUnpaidBreakBtn;
            AppCompatImageView editUnpaidBreakBtn = ViewBindings.findChildViewById(rootView, id);
            if (editUnpaidBreakBtn == null) {
                break missingId;
            }
            id = R.id.expandedHeader;
            // expandedHeader is looked up here but expandIV only after expandedUnpaidBreakValueTV,
            // while the constructor takes expandIV just before expandedHeader.
            ConstraintLayout expandedHeader = ViewBindings.findChildViewById(rootView, id);
            if (expandedHeader == null) {
                break missingId;
            }
            id = R.id.expandedHoursWorkedGroup;
            Group expandedHoursWorkedGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandedHoursWorkedGroup == null) {
                break missingId;
            }
            id = R.id.expandedHoursWorkedValueTV;
            AppCompatTextView expandedHoursWorkedValueTV = ViewBindings.findChildViewById(rootView, id);
            if (expandedHoursWorkedValueTV == null) {
                break missingId;
            }
            id = R.id.expandedTravelTimeGroup;
            Group expandedTravelTimeGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandedTravelTimeGroup == null) {
                break missingId;
            }
            id = R.id.expandedTravelTimeValueTV;
            AppCompatTextView expandedTravelTimeValueTV = ViewBindings.findChildViewById(rootView, id);
            if (expandedTravelTimeValueTV == null) {
                break missingId;
            }
            id = R.id.expandedUnpaidBreakGroup;
            Group expandedUnpaidBreakGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandedUnpaidBreakGroup == null) {
                break missingId;
            }
            id = R.id.expandedUnpaidBreakValueTV;
            AppCompatTextView expandedUnpaidBreakValueTV = ViewBindings.findChildViewById(rootView, id);
            if (expandedUnpaidBreakValueTV == null) {
                break missingId;
            }
            id = R.id.expandIV;
            AppCompatImageView expandIV = ViewBindings.findChildViewById(rootView, id);
            if (expandIV == null) {
                break missingId;
            }
            id = R.id.nonWorkingDayTV;
            AppCompatTextView nonWorkingDayTV = ViewBindings.findChildViewById(rootView, id);
            if (nonWorkingDayTV == null) {
                break missingId;
            }
            id = R.id.timelineRV;
            // Only the RecyclerView itself is captured; its item views are not part of this
            // holder.
            RecyclerView timelineRV = ViewBindings.findChildViewById(rootView, id);
            if (timelineRV == null) {
                break missingId;
            }
            id = R.id.travelTimeInfoBtn;
            AppCompatImageView travelTimeInfoBtn = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeInfoBtn == null) {
                break missingId;
            }
            id = R.id.unpaidBreakInfoBtn;
            AppCompatImageView unpaidBreakInfoBtn = ViewBindings.findChildViewById(rootView, id);
            if (unpaidBreakInfoBtn == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order. The cast requires
            // the row's root to be a ConstraintLayout.
            return new ItemWorkLogDayBinding((ConstraintLayout) rootView,
                    chevron,
                    collapseIV,
                    collapsedFooter,
                    collapsedHeader,
                    collapsedHoursWorkedTV,
                    collapsedTravelTimeTV,
                    collapsedUnpaidBreakTV,
                    dailyCommentClickableLayer,
                    dailyCommentGroup,
                    dailyCommentReasonET,
                    dailyTotal,
                    dateText,
                    dayText,
                    deleteDailyCommentBtn,
                    deleteTravelTimeBtn,
                    editDailyCommentBtn,
                    editUnpaidBreakBtn,
                    expandIV,
                    expandedHeader,
                    expandedHoursWorkedGroup,
                    expandedHoursWorkedValueTV,
                    expandedTravelTimeGroup,
                    expandedTravelTimeValueTV,
                    expandedUnpaidBreakGroup,
                    expandedUnpaidBreakValueTV,
                    nonWorkingDayTV,
                    timelineRV,
                    travelTimeInfoBtn,
                    unpaidBreakInfoBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // names the missing view, for example the id collapsedTravelTime rather than the field
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
