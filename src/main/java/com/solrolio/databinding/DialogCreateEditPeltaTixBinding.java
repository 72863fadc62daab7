/*
 * Gives typed, non-null access to the views of the dialog_create_edit_pelta_tix layout: buttons, a
 * Group, a text label, two checkboxes each with its own ConstraintLayout, and a text input with
 * its layout. inflate creates the tree and hands its root to bind. bind resolves the children one
 * by one in field order and builds the binding only when all of them exist. A missing child ends
 * binding with an unchecked exception naming the first missing id, so callers can read every
 * public field without null checks. The root must be a ConstraintLayout.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_create_edit_pelta_tix.xml. */
public final class DialogCreateEditPeltaTixBinding implements ViewBinding {
    /**
     * The root given to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionBtn;

    @NonNull
    public final MaterialButton createModeCancelBigBtn;

    /**
     * A ConstraintLayout Group refers to other views by id. Changing its visibility applies to
     * each view it refers to and can replace visibility set on them one by one.
     */
    @NonNull
    public final Group editBtnGroup;

    @NonNull
    public final MaterialButton editModeCancelBtn;

    @NonNull
    public final MaterialButton editModeDeleteBtn;

    @NonNull
    public final MaterialTextView labelTV;

    /**
     * paidCB and unpaidCB are separate MaterialCheckBox views; nothing in this binding links their
     * checked states.
     */
    @NonNull
    public final MaterialCheckBox paidCB;

    /**
     * paidCBLayout and unpaidCBLayout are separate views from the checkboxes and are resolved
     * separately. A click listener on one does not cover the other unless the layout nests them.
     */
    @NonNull
    public final ConstraintLayout paidCBLayout;

    /**
     * policyET and policyTIL are resolved on their own. With the Material library, the edit text
     * is normally a child of the TextInputLayout, and errors or hints are usually set on the
     * layout while the typed text is read from the edit text.
     */
    @NonNull
    public final TextInputEditText policyET;

    @NonNull
    public final TextInputLayout policyTIL;

    @NonNull
    public final MaterialCheckBox unpaidCB;

    @NonNull
    public final ConstraintLayout unpaidCBLayout;

    /**
     * Private, so each instance comes from bind with all twelve views already null-checked.
     */
    private DialogCreateEditPeltaTixBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionBtn,
            @NonNull MaterialButton createModeCancelBigBtn,
            @NonNull Group editBtnGroup,
            @NonNull MaterialButton editModeCancelBtn,
            @NonNull MaterialButton editModeDeleteBtn,
            @NonNull MaterialTextView labelTV,
            @NonNull MaterialCheckBox paidCB,
            @NonNull ConstraintLayout paidCBLayout,
            @NonNull TextInputEditText policyET,
            @NonNull TextInputLayout policyTIL,
            @NonNull MaterialCheckBox unpaidCB,
            @NonNull ConstraintLayout unpaidCBLayout) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.createModeCancelBigBtn = createModeCancelBigBtn;
        this.editBtnGroup = editBtnGroup;
        this.editModeCancelBtn = editModeCancelBtn;
        this.editModeDeleteBtn = editModeDeleteBtn;
        this.labelTV = labelTV;
        this.paidCB = paidCB;
        this.paidCBLayout = paidCBLayout;
        this.policyET = policyET;
        this.policyTIL = policyTIL;
        this.unpaidCB = unpaidCB;
        this.unpaidCBLayout = unpaidCBLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateEditPeltaTixBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no LayoutParams come from the root's layout_ attributes and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateEditPeltaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is the layout root.
        // attachToParent true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_create_edit_pelta_tix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateEditPeltaTixBinding bind(@NonNull View rootView) {
        int id;
        // Every check below breaks out with id set to the view just searched for, so the code
        // after the block reports the first missing one in this order.
        missingId: {
            id = R.id.actionBtn;
            MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }
            id = R.id.createModeCancelBigBtn;
            MaterialButton createModeCancelBigBtn = ViewBindings.findChildViewById(rootView, id);
            if (createModeCancelBigBtn == null) {
                break missingId;
            }
            id = R.id.editBtnGroup;
            Group editBtnGroup = ViewBindings.findChildViewById(rootView, id);
            if (editBtnGroup == null) {
                break missingId;
            }
            id = R.id.editModeCancelBtn;
            MaterialButton editModeCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (editModeCancelBtn == null) {
                break missingId;
            }
            id = R.id.editModeDeleteBtn;
            MaterialButton editModeDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (editModeDeleteBtn == null) {
                break missingId;
            }
            id = R.id.labelTV;
            MaterialTextView labelTV = ViewBindings.findChildViewById(rootView, id);
            if (labelTV == null) {
                break missingId;
            }
            id = R.id.paidCB;
            MaterialCheckBox paidCB = ViewBindings.findChildViewById(rootView, id);
            if (paidCB == null) {
                break missingId;
            }
            id = R.id.paidCBLayout;
            ConstraintLayout paidCBLayout = ViewBindings.findChildViewById(rootView, id);
            if (paidCBLayout == null) {
                break missingId;
            }
            // Both the edit text and its TextInputLayout are required. A layout that drops the
            // wrapper fails here at policyTIL even though policyET was found.
            id = R.id.policyET;
            TextInputEditText policyET = ViewBindings.findChildViewById(rootView, id);
            if (policyET == null) {
                break missingId;
            }
            id = R.id.policyTIL;
            TextInputLayout policyTIL = ViewBindings.findChildViewById(rootView, id);
            if (policyTIL == null) {
                break missingId;
            }
            id = R.id.unpaidCB;
            MaterialCheckBox unpaidCB = ViewBindings.findChildViewById(rootView, id);
            if (unpaidCB == null) {
                break missingId;
            }
            id = R.id.unpaidCBLayout;
            ConstraintLayout unpaidCBLayout = ViewBindings.findChildViewById(rootView, id);
            if (unpaidCBLayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here. Several
            // arguments share a type (five buttons, two checkboxes, two ConstraintLayouts), so a
            // reordered list still compiles; keep it in constructor order.
            return new DialogCreateEditPeltaTixBinding((ConstraintLayout) rootView,
                    actionBtn,
                    createModeCancelBigBtn,
                    editBtnGroup,
                    editModeCancelBtn,
                    editModeDeleteBtn,
                    labelTV,
                    paidCB,
                    paidCBLayout,
                    policyET,
                    policyTIL,
                    unpaidCB,
                    unpaidCBLayout);
        }
        // Turns the failing id into its resource name, for example one ending in id/unpaidCBLayout
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout that lacks a required id surfaces at bind time
        // instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
