/*
 * Binds bs_select_employee_dialog, whose only required child is the employeeRV RecyclerView under
 * a ConstraintLayout root. inflate passes the new view to bind, which returns the binding or
 * throws if that list is absent.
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

/** Binding of bs_select_employee_dialog.xml. */
public final class BsSelectEmployeeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView employeeRV;

    /**
     * Reached only through bind, after employeeRV has been checked for null.
     */
    private BsSelectEmployeeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView employeeRV) {
        this.rootView = rootView;
        this.employeeRV = employeeRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsSelectEmployeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsSelectEmployeeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent is used for layout params only; the addView below attaches the root on
        // request.
        View root = inflater.inflate(R.layout.bs_select_employee_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsSelectEmployeeDialogBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so breaking out always reports employeeRV as the missing view.
        missingId: {
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new BsSelectEmployeeDialogBinding((ConstraintLayout) rootView, employeeRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
