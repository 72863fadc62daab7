/*
 * Binds dialog_assign_travel_time_allocation_type: cancel, delete and save-changes buttons and the
 * travelTimeRv RecyclerView, under a ConstraintLayout root. inflate builds the view tree and
 * passes it to bind. bind resolves the four children in order and returns a binding only when each
 * one exists. At the first missing view it throws a NullPointerException whose message names that
 * view's resource.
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

/** Binding of dialog_assign_travel_time_allocation_type.xml. */
public final class DialogAssignTravelTimeAllocationTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final MaterialButton saveChangesBtn;

    @NonNull
    public final RecyclerView travelTimeRv;

    /**
     * Private; instances come only from bind, after all four views have been found.
     */
    private DialogAssignTravelTimeAllocationTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialButton deleteBtn,
            @NonNull MaterialButton saveChangesBtn,
            @NonNull RecyclerView travelTimeRv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.saveChangesBtn = saveChangesBtn;
        this.travelTimeRv = travelTimeRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAssignTravelTimeAllocationTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAssignTravelTimeAllocationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, a non-null parent serves only to produce layout params.
        View root = inflater.inflate(R.layout.dialog_assign_travel_time_allocation_type, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then fails in addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAssignTravelTimeAllocationTypeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the error names the right view. With cancelBtn and
        // deleteBtn found and saveChangesBtn absent, the break leaves id as R.id.saveChangesBtn.
        missingId: {
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.deleteBtn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }
            id = R.id.saveChangesBtn;
            MaterialButton saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesBtn == null) {
                break missingId;
            }
            id = R.id.travelTimeRv;
            RecyclerView travelTimeRv = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeRv == null) {
                break missingId;
            }

            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            // The constructor receives rootView cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new DialogAssignTravelTimeAllocationTypeBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    deleteBtn,
                    saveChangesBtn,
                    travelTimeRv);
        }
        // Turns the numeric id into the resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
