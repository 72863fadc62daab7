/*
 * Wraps one inflated item_work_log_empty_day layout and gives callers typed references to its
 * eight identified child views, so they avoid repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. Bind resolves every child by id in a fixed order and stops at the
 * first one that is absent. Bind can also be called directly on a view that already came from that
 * layout. The resulting object only holds these references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;

/** Binding of item_work_log_empty_day.xml. */
public final class ItemWorkLogEmptyDayBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
     * type fails with ClassCastException before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addIv;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatImageView editNoClockInBtn;

    /**
     * Declared as a plain View, so any widget class the layout uses for this id satisfies the
     * lookup in bind.
     */
    @NonNull
    public final View noClockInClickableLayer;

    @NonNull
    public final AppCompatTextView noClockInLabelTV;

    @NonNull
    public final MaterialCardView noPunchInCv;

    @NonNull
    public final AppCompatEditText reasonET;

    /**
     * Stores the references as given, with no checks of its own; only bind guarantees that each
     * one is non-null.
     */
    public ItemWorkLogEmptyDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addIv,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView dayText,
            @NonNull AppCompatImageView editNoClockInBtn,
            @NonNull View noClockInClickableLayer,
            @NonNull AppCompatTextView noClockInLabelTV,
            @NonNull MaterialCardView noPunchInCv,
            @NonNull AppCompatEditText reasonET) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.dateText = dateText;
        this.dayText = dayText;
        this.editNoClockInBtn = editNoClockInBtn;
        this.noClockInClickableLayer = noClockInClickableLayer;
        this.noClockInLabelTV = noClockInLabelTV;
        this.noPunchInCv = noPunchInCv;
        this.reasonET = reasonET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkLogEmptyDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root is not attached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkLogEmptyDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so bind always receives the layout's
        // own root rather than the parent; a given parent only supplies layout params, and
        // attachment happens below.
        View root = inflater.inflate(R.layout.item_work_log_empty_day, parent, false);
        if (attachToParent) {
            // Reached when attachToParent is true; a null parent then throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkLogEmptyDayBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to search before searching, so a break leaves id
        // naming exactly the first missing view, and the later lookups never run.
        missingId: {
            id = R.id.addIv;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id; the assignment casts the result to the declared type.
            AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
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
            id = R.id.editNoClockInBtn;
            AppCompatImageView editNoClockInBtn = ViewBindings.findChildViewById(rootView, id);
            if (editNoClockInBtn == null) {
                break missingId;
            }
            id = R.id.noClockInClickableLayer;
            View noClockInClickableLayer = ViewBindings.findChildViewById(rootView, id);
            if (noClockInClickableLayer == null) {
                break missingId;
            }
            id = R.id.noClockInLabelTV;
            AppCompatTextView noClockInLabelTV = ViewBindings.findChildViewById(rootView, id);
            if (noClockInLabelTV == null) {
                break missingId;
            }
            id = R.id.noPunchInCv;
            MaterialCardView noPunchInCv = ViewBindings.findChildViewById(rootView, id);
            if (noPunchInCv == null) {
                break missingId;
            }
            id = R.id.reasonET;
            AppCompatEditText reasonET = ViewBindings.findChildViewById(rootView, id);
            if (reasonET == null) {
                break missingId;
            }

            return new ItemWorkLogEmptyDayBinding((ConstraintLayout) rootView,
                    addIv,
                    dateText,
                    dayText,
                    editNoClockInBtn,
                    noClockInClickableLayer,
                    noClockInLabelTV,
                    noPunchInCv,
                    reasonET);
        }
        // Example: if addIv is found but dateText is not, id still holds R.id.dateText, and the
        // message ends with the resource name in package:id/dateText form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
