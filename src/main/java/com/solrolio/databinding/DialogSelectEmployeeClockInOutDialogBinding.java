/*
 * Binds the dialog_select_employee_clock_in_out_dialog layout: two buttons, an employee
 * RecyclerView and a subtitle text view. Callers get an instance from inflate, which forwards the
 * fresh root to bind, or by calling bind on an existing root. bind checks each child in a fixed
 * order and only builds the binding once all four are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was missing.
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
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_select_employee_clock_in_out_dialog.xml. */
public final class DialogSelectEmployeeClockInOutDialogBinding implements ViewBinding {
    /**
     * Kept private, with access through getRoot. It is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addEmployeeButton;

    @NonNull
    public final MaterialButton clockButton;

    @NonNull
    public final RecyclerView employeeRV;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * addEmployeeButton and clockButton are both MaterialButton. The argument order in bind must
     * match this parameter order, or the two buttons end up swapped without any compile error.
     */
    private DialogSelectEmployeeClockInOutDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addEmployeeButton,
            @NonNull MaterialButton clockButton,
            @NonNull RecyclerView employeeRV,
            @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.addEmployeeButton = addEmployeeButton;
        this.clockButton = clockButton;
        this.employeeRV = employeeRV;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectEmployeeClockInOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent is given, so the root has no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectEmployeeClockInOutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. That root is what
        // bind expects.
        View root = inflater.inflate(R.layout.dialog_select_employee_clock_in_out_dialog, parent, false);
        // addView runs on parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectEmployeeClockInOutDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run addEmployeeButton, clockButton, employeeRV, subtitleText. Each stores its id
        // first, so a break leaves id on the failing view.
        missingId: {
            id = R.id.addEmployeeButton;
            MaterialButton addEmployeeButton = ViewBindings.findChildViewById(rootView, id);
            if (addEmployeeButton == null) {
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
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast here. A root that is not a ConstraintLayout throws
            // ClassCastException even if all four children were found.
            return new DialogSelectEmployeeClockInOutDialogBinding((ConstraintLayout) rootView,
                    addEmployeeButton,
                    clockButton,
                    employeeRV,
                    subtitleText);
        }
        // Converts the failing id into a full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
