/*
 * Maps bs_dialog_date_range_filter onto typed fields: cancel and clear text actions, a filter
 * button, and start and end date labels. Both inflate paths end in bind, which finds the five ids
 * in a fixed order. It fails on the first absent one with a NullPointerException carrying its
 * resource name. On success the private constructor stores the references, which are final and do
 * not change afterwards.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of bs_dialog_date_range_filter.xml. */
public final class BsDialogDateRangeFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView cancelTV;

    @NonNull
    public final MaterialTextView clearTV;

    @NonNull
    public final MaterialButton filterBtn;

    @NonNull
    public final MaterialTextView selectedEndDateTV;

    @NonNull
    public final MaterialTextView selectedStartDateTV;

    /**
     * Takes the root already cast to ConstraintLayout, which is why getRoot can return that type
     * without a further cast.
     */
    private BsDialogDateRangeFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cancelTV,
            @NonNull MaterialTextView clearTV,
            @NonNull MaterialButton filterBtn,
            @NonNull MaterialTextView selectedEndDateTV,
            @NonNull MaterialTextView selectedStartDateTV) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.clearTV = clearTV;
        this.filterBtn = filterBtn;
        this.selectedEndDateTV = selectedEndDateTV;
        this.selectedStartDateTV = selectedStartDateTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so no layout params
        // from a container are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bs_dialog_date_range_filter, parent, false);
        if (attachToParent) {
            // Runs after inflation, so the parent only gains the root as a child. The method still
            // returns the binding of the root, not of the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogDateRangeFilterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a break leaves the block, id is the first of
        // cancelTV, clearTV, filterBtn, selectedEndDateTV and selectedStartDateTV that was not
        // found. If only the end-date label is missing, the message names selectedEndDateTV.
        missingId: {
            id = R.id.cancelTV;
            MaterialTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
            if (cancelTV == null) {
                break missingId;
            }
            id = R.id.clearTV;
            MaterialTextView clearTV = ViewBindings.findChildViewById(rootView, id);
            if (clearTV == null) {
                break missingId;
            }
            id = R.id.filterBtn;
            MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
            if (filterBtn == null) {
                break missingId;
            }
            id = R.id.selectedEndDateTV;
            MaterialTextView selectedEndDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedEndDateTV == null) {
                break missingId;
            }
            id = R.id.selectedStartDateTV;
            MaterialTextView selectedStartDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedStartDateTV == null) {
                break missingId;
            }

            return new BsDialogDateRangeFilterBinding((ConstraintLayout) rootView,
                    cancelTV,
                    clearTV,
                    filterBtn,
                    selectedEndDateTV,
                    selectedStartDateTV);
        }
        // Reached only through a break, with id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
