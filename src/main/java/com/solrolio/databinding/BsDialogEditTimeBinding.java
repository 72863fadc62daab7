/*
 * Binds bs_dialog_edit_time, giving typed handles to the cancel and save buttons and to two
 * TimeSelectorView widgets for clock-in and clock-out. bind resolves the four ids in order, stops
 * at the first missing one and throws with its name. Only a complete set reaches the private
 * constructor, and the fields stay fixed from then on.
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
import com.solrolio.R;
import com.solrolio.view.customView.timeSelector.TimeSelectorView;

/** Binding of bs_dialog_edit_time.xml. */
public final class BsDialogEditTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final TimeSelectorView clockInSelector;

    @NonNull
    public final TimeSelectorView clockOutSelector;

    @NonNull
    public final MaterialButton saveBtn;

    private BsDialogEditTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull TimeSelectorView clockInSelector,
            @NonNull TimeSelectorView clockOutSelector,
            @NonNull MaterialButton saveBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.clockInSelector = clockInSelector;
        this.clockOutSelector = clockOutSelector;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogEditTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bs_dialog_edit_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogEditTimeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block replaces a chain of nested ifs: each failed lookup jumps past the
        // return to the shared error code below, with id pointing at that lookup. For example,
        // with cancelBtn found and clockInSelector missing, id is R.id.clockInSelector.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.clockInSelector;
            // The generic lookup result is checked against TimeSelectorView on assignment, so a
            // view with this id but of another class throws ClassCastException here.
            TimeSelectorView clockInSelector = ViewBindings.findChildViewById(rootView, id);
            if (clockInSelector == null) {
                break missingId;
            }
            id = R.id.clockOutSelector;
            TimeSelectorView clockOutSelector = ViewBindings.findChildViewById(rootView, id);
            if (clockOutSelector == null) {
                break missingId;
            }
            id = R.id.saveBtn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            return new BsDialogEditTimeBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    clockInSelector,
                    clockOutSelector,
                    saveBtn);
        }
        // The resource name of the failed id has the form package:id/name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
