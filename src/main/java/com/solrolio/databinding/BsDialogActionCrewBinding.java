/*
 * Binds bs_dialog_action_crew to typed references for its two buttons, its employee list and its
 * name field. Control runs from either inflate overload into bind, which checks the four ids one
 * after another. It builds the binding only when all four are present; otherwise it throws before
 * any binding exists.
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
import com.google.android.material.textfield.TextInputEditText;
import com.solrolio.R;

/** Binding of bs_dialog_action_crew.xml. */
public final class BsDialogActionCrewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final RecyclerView employeeRV;

    @NonNull
    public final TextInputEditText nameET;

    /**
     * Private, so a binding with a missing view cannot be built: its only caller is bind, after
     * each lookup returned non-null.
     */
    private BsDialogActionCrewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionBtn,
            @NonNull MaterialButton cancelBtn,
            @NonNull RecyclerView employeeRV,
            @NonNull TextInputEditText nameET) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.cancelBtn = cancelBtn;
        this.employeeRV = employeeRV;
        this.nameET = nameET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogActionCrewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must place it in a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogActionCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bs_dialog_action_crew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogActionCrewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order (actionBtn, cancelBtn, employeeRV, nameET) and stop at
        // the first null. With cancelBtn and nameET both absent, the message names only cancelBtn.
        missingId: {
            id = R.id.actionBtn;
            MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }
            id = R.id.cancelBtn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }
            id = R.id.nameET;
            TextInputEditText nameET = ViewBindings.findChildViewById(rootView, id);
            if (nameET == null) {
                break missingId;
            }

            return new BsDialogActionCrewBinding((ConstraintLayout) rootView,
                    actionBtn,
                    cancelBtn,
                    employeeRV,
                    nameET);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
