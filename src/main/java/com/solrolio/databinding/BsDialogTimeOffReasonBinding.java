/*
 * Binds bs_dialog_time_off_reason, exposing the add-clock-in text and the reason list as typed
 * fields. bind finds both by id in that order. It returns a binding built from them, or throws a
 * NullPointerException naming the first one missing.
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

/** Binding of bs_dialog_time_off_reason.xml. */
public final class BsDialogTimeOffReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView addClockInTV;

    @NonNull
    public final RecyclerView reasonRV;

    private BsDialogTimeOffReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView addClockInTV,
            @NonNull RecyclerView reasonRV) {
        this.rootView = rootView;
        this.addClockInTV = addClockInTV;
        this.reasonRV = reasonRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogTimeOffReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogTimeOffReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bs_dialog_time_off_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogTimeOffReasonBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById looks only below rootView. A root that is not a ViewGroup has no
        // children, so the first lookup returns null and addClockInTV is reported missing.
        missingId: {
            id = R.id.addClockInTV;
            MaterialTextView addClockInTV = ViewBindings.findChildViewById(rootView, id);
            if (addClockInTV == null) {
                break missingId;
            }
            id = R.id.reasonRV;
            RecyclerView reasonRV = ViewBindings.findChildViewById(rootView, id);
            if (reasonRV == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast of rootView to ConstraintLayout
            // is the last check and throws ClassCastException for any other root type.
            return new BsDialogTimeOffReasonBinding((ConstraintLayout) rootView, addClockInTV, reasonRV);
        }
        // id here is the lookup that failed, turned into its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
