/*
 * Binds dialog_assign_employees: add-employee, all and clock buttons and the employee
 * RecyclerView, under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * it to bind, which finds the four views by id in declaration order. bind builds the binding only
 * when all four exist; otherwise it throws with the first absent id. The fields are public and
 * final, so callers reach each view directly.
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

/** Binding of dialog_assign_employees.xml. */
public final class DialogAssignEmployeesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addEmployeeButton;

    @NonNull
    public final MaterialButton allButton;

    @NonNull
    public final MaterialButton clockButton;

    @NonNull
    public final RecyclerView employeeRV;

    /**
     * Private; bind is its only caller, so no field is ever null.
     */
    private DialogAssignEmployeesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addEmployeeButton,
            @NonNull MaterialButton allButton,
            @NonNull MaterialButton clockButton,
            @NonNull RecyclerView employeeRV) {
        this.rootView = rootView;
        this.addEmployeeButton = addEmployeeButton;
        this.allButton = allButton;
        this.clockButton = clockButton;
        this.employeeRV = employeeRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAssignEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a binding with no parent: the root carries no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAssignEmployeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from attaching, while a non-null parent still yields fitting
        // layout params.
        View root = inflater.inflate(R.layout.dialog_assign_employees, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAssignEmployeesBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this labelled block with id left at that
        // lookup's id. When allButton is present but clockButton is not, clockButton is reported
        // and employeeRV is never searched.
        missingId: {
            id = R.id.addEmployeeButton;
            MaterialButton addEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (addEmployeeButton == null) {
                break missingId;
            }
            id = R.id.allButton;
            MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
            if (allButton == null) {
                break missingId;
            }
            id = R.id.clockButton;
            MaterialButton clockButton = ViewBindings.findChildViewById(rootView, id);
            if (clockButton == null) {
                break missingId;
            }
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new DialogAssignEmployeesBinding((ConstraintLayout) rootView,
                    addEmployeeButton,
                    allButton,
                    clockButton,
                    employeeRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with NullPointerException instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
