/*
 * Holds typed references to the confirm button and the reminder list of
 * bs_dialog_select_time_reminder. Inflation hands the root to bind, which checks confirmBtn and
 * then timeReminderRV. It builds the binding when both exist and otherwise throws, naming the
 * first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of bs_dialog_select_time_reminder.xml. */
public final class BsDialogSelectTimeReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final RecyclerView timeReminderRV;

    /**
     * Reachable only through bind, so both child references are non-null for any binding that
     * exists.
     */
    private BsDialogSelectTimeReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmBtn,
            @NonNull RecyclerView timeReminderRV) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.timeReminderRV = timeReminderRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogSelectTimeReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogSelectTimeReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. Attaching afterwards keeps the
        // inflated root, not the parent, as the argument to bind.
        View root = inflater.inflate(R.layout.bs_dialog_select_time_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogSelectTimeReminderBinding bind(@NonNull View rootView) {
        int id;
        // If confirmBtn is absent, the list is never looked up and the message names confirmBtn.
        // If only the list is absent, id has moved on to R.id.timeReminderRV.
        missingId: {
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }
            id = R.id.timeReminderRV;
            RecyclerView timeReminderRV = ViewBindings.findChildViewById(rootView, id);
            if (timeReminderRV == null) {
                break missingId;
            }

            return new BsDialogSelectTimeReminderBinding((ConstraintLayout) rootView,
                    confirmBtn,
                    timeReminderRV);
        }
        // The readable resource name of id makes the message say which view of the layout is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
