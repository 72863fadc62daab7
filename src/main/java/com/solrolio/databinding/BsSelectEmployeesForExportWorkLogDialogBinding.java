/*
 * Binds bs_select_employees_for_export_work_log_dialog: an employee RecyclerView, an export button
 * and a select-all text view under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up the three views in a fixed order. It either builds the binding or throws naming
 * the first view that is absent. The public final fields give callers direct access to each view
 * for as long as the binding lives.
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

/** Binding of bs_select_employees_for_export_work_log_dialog.xml. */
public final class BsSelectEmployeesForExportWorkLogDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView employeeRV;

    @NonNull
    public final MaterialButton exportBtn;

    @NonNull
    public final MaterialTextView selectAllTV;

    /**
     * Private; bind is the only path in, so every field here has passed a null check.
     */
    private BsSelectEmployeesForExportWorkLogDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView employeeRV,
            @NonNull MaterialButton exportBtn,
            @NonNull MaterialTextView selectAllTV) {
        this.rootView = rootView;
        this.employeeRV = employeeRV;
        this.exportBtn = exportBtn;
        this.selectAllTV = selectAllTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsSelectEmployeesForExportWorkLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, which leaves the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsSelectEmployeesForExportWorkLogDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only shapes layout
        // params; the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.bs_select_employees_for_export_work_log_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsSelectEmployeesForExportWorkLogDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error can name the culprit. With employeeRV
        // and exportBtn present but selectAllTV absent, the break leaves id as R.id.selectAllTV.
        missingId: {
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }
            id = R.id.exportBtn;
            MaterialButton exportBtn = ViewBindings.findChildViewById(rootView, id);
            if (exportBtn == null) {
                break missingId;
            }
            id = R.id.selectAllTV;
            MaterialTextView selectAllTV = ViewBindings.findChildViewById(rootView, id);
            if (selectAllTV == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new BsSelectEmployeesForExportWorkLogDialogBinding((ConstraintLayout) rootView,
                    employeeRV,
                    exportBtn,
                    selectAllTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than left as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
