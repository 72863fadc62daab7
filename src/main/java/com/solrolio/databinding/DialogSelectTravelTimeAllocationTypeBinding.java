/*
 * Binds the dialog_select_travel_time_allocation_type layout, whose only required child is a
 * RecyclerView. The root ConstraintLayout is exposed twice: through getRoot and through the public
 * rootConstraint field. inflate builds the layout and passes its root to bind, which looks up the
 * list and either builds the binding or throws a NullPointerException naming the missing id.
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

import com.solrolio.R;

/** Binding of dialog_select_travel_time_allocation_type.xml. */
public final class DialogSelectTravelTimeAllocationTypeBinding implements ViewBinding {
    /**
     * Root view, also exposed publicly as rootConstraint. The two fields always refer to the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final RecyclerView travelTimeAllocationTypeRv;

    /**
     * Takes no separate rootConstraint argument. The constructor fills that field from rootView.
     */
    private DialogSelectTravelTimeAllocationTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView travelTimeAllocationTypeRv) {
        this.rootView = rootView;
        // Aliasing the root means a change made through rootConstraint is a change to getRoot's
        // view.
        this.rootConstraint = rootView;
        this.travelTimeAllocationTypeRv = travelTimeAllocationTypeRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectTravelTimeAllocationTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTravelTimeAllocationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so root is the layout's own top view.
        View root = inflater.inflate(R.layout.dialog_select_travel_time_allocation_type, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTravelTimeAllocationTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is the only required child. The root itself is not looked up, because it is
            // the view passed in.
            id = R.id.travelTimeAllocationTypeRv;
            RecyclerView travelTimeAllocationTypeRv = ViewBindings.findChildViewById(rootView, id);
            if (travelTimeAllocationTypeRv == null) {
                break missingId;
            }

            ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
            return new DialogSelectTravelTimeAllocationTypeBinding((ConstraintLayout) rootView,
                    travelTimeAllocationTypeRv);
        }
        // Only reachable when travelTimeAllocationTypeRv was not found, so the message always
        // names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
