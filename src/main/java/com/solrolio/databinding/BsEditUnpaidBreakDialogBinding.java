/*
 * Binds the views of the bs_edit_unpaid_break_dialog layout into one object: a number picker plus
 * cancel, delete and save buttons under a ConstraintLayout root. Both inflate overloads lead into
 * bind, which looks up each required view by id. It either returns a fully populated binding or
 * throws naming the first view it could not find. Callers take the root from getRoot() and read
 * the public view fields directly.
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
import com.shawnlin.numberpicker.NumberPicker;
import com.solrolio.R;

/** Binding of bs_edit_unpaid_break_dialog.xml. */
public final class BsEditUnpaidBreakDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public final MaterialButton saveBtn;

    public BsEditUnpaidBreakDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelBtn,
            @NonNull MaterialButton deleteBtn,
            @NonNull NumberPicker numberPicker,
            @NonNull MaterialButton saveBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteBtn = deleteBtn;
        this.numberPicker = numberPicker;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsEditUnpaidBreakDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsEditUnpaidBreakDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. Attaching
        // happens in the addView below, and only when asked, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bs_edit_unpaid_break_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsEditUnpaidBreakDialogBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump past the return, and id keeps the last id tried.
        // If cancelBtn is found but deleteBtn is not, the error names deleteBtn, and numberPicker
        // and saveBtn are never looked up.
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
            id = R.id.numberPicker;
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }
            id = R.id.saveBtn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new BsEditUnpaidBreakDialogBinding((ConstraintLayout) rootView,
                    cancelBtn,
                    deleteBtn,
                    numberPicker,
                    saveBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
