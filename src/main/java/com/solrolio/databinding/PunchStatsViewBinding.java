/*
 * Binds punch_stats_view to four AppCompatTextView fields, two labels and two values for clocking
 * in and out, under a ConstraintLayout root. inflate turns the layout into views and calls bind.
 * bind checks the four ids in order and throws, naming the first absent one. Unlike the
 * constructors of the other bindings here, this one is public.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

/** Binding of punch_stats_view.xml. */
public final class PunchStatsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView clockInActionLabel;

    @NonNull
    public final AppCompatTextView clockInTV;

    @NonNull
    public final AppCompatTextView clockOutActionLabel;

    @NonNull
    public final AppCompatTextView clockOutTV;

    /**
     * Being public, it lets code build a binding from views already in hand. This path skips every
     * id check and cast that bind makes.
     */
    public PunchStatsViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView clockInActionLabel,
            @NonNull AppCompatTextView clockInTV,
            @NonNull AppCompatTextView clockOutActionLabel,
            @NonNull AppCompatTextView clockOutTV) {
        this.rootView = rootView;
        this.clockInActionLabel = clockInActionLabel;
        this.clockInTV = clockInTV;
        this.clockOutActionLabel = clockOutActionLabel;
        this.clockOutTV = clockOutTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PunchStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * inflater itself never attaches because it is passed false.
     */
    @NonNull
    public static PunchStatsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.punch_stats_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchStatsViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is clockInActionLabel, clockInTV, clockOutActionLabel, clockOutTV. If
        // the two clock-out views are both absent, id holds clockOutActionLabel when the break
        // happens, so that name appears in the exception.
        missingId: {
            id = R.id.clockInActionLabel;
            AppCompatTextView clockInActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (clockInActionLabel == null) {
                break missingId;
            }
            id = R.id.clockInTV;
            AppCompatTextView clockInTV = ViewBindings.findChildViewById(rootView, id);
            if (clockInTV == null) {
                break missingId;
            }
            id = R.id.clockOutActionLabel;
            AppCompatTextView clockOutActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (clockOutActionLabel == null) {
                break missingId;
            }
            id = R.id.clockOutTV;
            AppCompatTextView clockOutTV = ViewBindings.findChildViewById(rootView, id);
            if (clockOutTV == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root passed to bind is not a
            // ConstraintLayout, even after all four children were found.
            return new PunchStatsViewBinding((ConstraintLayout) rootView,
                    clockInActionLabel,
                    clockInTV,
                    clockOutActionLabel,
                    clockOutTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
