/*
 * Binds the dialog_project_date_range_filter layout: a ConstraintLayout root with four text views
 * (cancel, clear, endDateFilter, startDateFilter) and one confirm button. inflate builds the
 * layout and passes its root to bind, which looks up the five children in the order cancel, clear,
 * confirmButton, endDateFilter, startDateFilter. The first one missing stops binding with a
 * NullPointerException naming its id, so bind returns only complete bindings.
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

/** Binding of dialog_project_date_range_filter.xml. */
public final class DialogProjectDateRangeFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A MaterialTextView, not a button, like clear, endDateFilter and startDateFilter.
     */
    @NonNull
    public final MaterialTextView cancel;

    @NonNull
    public final MaterialTextView clear;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView endDateFilter;

    @NonNull
    public final MaterialTextView startDateFilter;

    /**
     * Private; only bind calls it, after every lookup is non-null.
     */
    private DialogProjectDateRangeFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cancel,
            @NonNull MaterialTextView clear,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialTextView endDateFilter,
            @NonNull MaterialTextView startDateFilter) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clear = clear;
        this.confirmButton = confirmButton;
        this.endDateFilter = endDateFilter;
        this.startDateFilter = startDateFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProjectDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProjectDateRangeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned; addView runs only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_project_date_range_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProjectDateRangeFilterBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id holding the id that was not found.
        missingId: {
            id = R.id.cancel;
            MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.clear;
            MaterialTextView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }
            // confirmButton is the only MaterialButton here; a view with this id of another type
            // throws ClassCastException at this assignment.
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.endDateFilter;
            MaterialTextView endDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (endDateFilter == null) {
                break missingId;
            }
            // If the four earlier views are found but this one is not, id is R.id.startDateFilter
            // when the error path runs.
            id = R.id.startDateFilter;
            MaterialTextView startDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (startDateFilter == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogProjectDateRangeFilterBinding((ConstraintLayout) rootView,
                    cancel,
                    clear,
                    confirmButton,
                    endDateFilter,
                    startDateFilter);
        }
        // getResourceName turns the failed id into a name of the form package:id/startDateFilter
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
