/*
 * Binds bs_dialog_work_log_period_filter to a typed pay-period text view and a period list. The
 * inflate overloads pass the new root to bind, which looks up both ids. bind throws on the first
 * one absent and otherwise fills the private constructor, so each field of an existing binding is
 * non-null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of bs_dialog_work_log_period_filter.xml. */
public final class BsDialogWorkLogPeriodFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView adjustPayPeriodTV;

    @NonNull
    public final RecyclerView workLogPeriodRV;

    private BsDialogWorkLogPeriodFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView adjustPayPeriodTV,
            @NonNull RecyclerView workLogPeriodRV) {
        this.rootView = rootView;
        this.adjustPayPeriodTV = adjustPayPeriodTV;
        this.workLogPeriodRV = workLogPeriodRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogWorkLogPeriodFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogWorkLogPeriodFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching layout params
        // while keeping the returned view the layout root.
        View root = inflater.inflate(R.layout.bs_dialog_work_log_period_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogWorkLogPeriodFilterBinding bind(@NonNull View rootView) {
        int id;
        // Every break leads to one shared error path, where id records which lookup failed. For
        // example, id is R.id.workLogPeriodRV when only the list is missing.
        missingId: {
            id = R.id.adjustPayPeriodTV;
            MaterialTextView adjustPayPeriodTV = ViewBindings.findChildViewById(rootView, id);
            if (adjustPayPeriodTV == null) {
                break missingId;
            }
            id = R.id.workLogPeriodRV;
            RecyclerView workLogPeriodRV = ViewBindings.findChildViewById(rootView, id);
            if (workLogPeriodRV == null) {
                break missingId;
            }

            // getRoot returns this same root, typed as ConstraintLayout because of this cast.
            return new BsDialogWorkLogPeriodFilterBinding((ConstraintLayout) rootView,
                    adjustPayPeriodTV,
                    workLogPeriodRV);
        }
        // Builds the error text from the failed id's resource name, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
