/*
 * Gives typed access to the three text views of bs_dialog_auto_clock_in_out: time, title and
 * project name. Inflating feeds the root to bind, which resolves those ids in turn. It returns a
 * binding only when all three are found, so holders of a binding can use each field without null
 * checks.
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

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of bs_dialog_auto_clock_in_out.xml. */
public final class BsDialogAutoClockInOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView clockInOutTimeTV;

    @NonNull
    public final MaterialTextView clockInOutTitleTV;

    @NonNull
    public final MaterialTextView projectNameTV;

    private BsDialogAutoClockInOutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView clockInOutTimeTV,
            @NonNull MaterialTextView clockInOutTitleTV,
            @NonNull MaterialTextView projectNameTV) {
        this.rootView = rootView;
        this.clockInOutTimeTV = clockInOutTimeTV;
        this.clockInOutTitleTV = clockInOutTitleTV;
        this.projectNameTV = projectNameTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogAutoClockInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogAutoClockInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against a parent with attach set to false still lets the inflater apply the
        // parent's layout params. If asked, the root is then added to the parent explicitly, which
        // keeps the return value the layout root.
        View root = inflater.inflate(R.layout.bs_dialog_auto_clock_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogAutoClockInOutBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the views below rootView, not rootView itself,
        // and yields null when no child has the id. Each null ends the block at once.
        missingId: {
            id = R.id.clockInOutTimeTV;
            MaterialTextView clockInOutTimeTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutTimeTV == null) {
                break missingId;
            }
            id = R.id.clockInOutTitleTV;
            MaterialTextView clockInOutTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutTitleTV == null) {
                break missingId;
            }
            id = R.id.projectNameTV;
            MaterialTextView projectNameTV = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTV == null) {
                break missingId;
            }

            // The cast comes last, so the child lookups are checked first. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new BsDialogAutoClockInOutBinding((ConstraintLayout) rootView,
                    clockInOutTimeTV,
                    clockInOutTitleTV,
                    projectNameTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
