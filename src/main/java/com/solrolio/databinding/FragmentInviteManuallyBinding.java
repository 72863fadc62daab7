/*
 * Connects the fragment_invite_manually layout to typed fields, so callers reach its two buttons,
 * three text inputs, role label, role view and nested phone-input binding without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves each
 * required child in turn and constructs the holder only after all of them are found. A missing
 * child aborts with an exception naming its id. The fields are final and set once, so a binding
 * reflects one tree and must be rebuilt if that tree is replaced.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.assignRole.AssignRoleView;

/** Binding of fragment_invite_manually.xml. */
public final class FragmentInviteManuallyBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addNonAppUserBtn;

    @NonNull
    public final TextInputEditText firstNameET;

    @NonNull
    public final TextInputEditText fullNameET;

    @NonNull
    public final MaterialButton inviteUserBtn;

    @NonNull
    public final TextInputEditText lastNameET;

    /**
     * Holds a nested binding rather than a view: bind finds the included container and hands it to
     * LayoutPhoneNumberInputBinding.bind, so the inner views are reached through this object.
     */
    @NonNull
    public final LayoutPhoneNumberInputBinding phoneNumberRegionPickerContainer;

    @NonNull
    public final MaterialTextView roleTV;

    @NonNull
    public final AssignRoleView roleView;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentInviteManuallyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addNonAppUserBtn,
            @NonNull TextInputEditText firstNameET,
            @NonNull TextInputEditText fullNameET,
            @NonNull MaterialButton inviteUserBtn,
            @NonNull TextInputEditText lastNameET,
            @NonNull LayoutPhoneNumberInputBinding phoneNumberRegionPickerContainer,
            @NonNull MaterialTextView roleTV,
            @NonNull AssignRoleView roleView) {
        this.rootView = rootView;
        this.addNonAppUserBtn = addNonAppUserBtn;
        this.firstNameET = firstNameET;
        this.fullNameET = fullNameET;
        this.inviteUserBtn = inviteUserBtn;
        this.lastNameET = lastNameET;
        this.phoneNumberRegionPickerContainer = phoneNumberRegionPickerContainer;
        this.roleTV = roleTV;
        this.roleView = roleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params for the root;
        // attaching is always left to addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_invite_manually, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteManuallyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried; when a check fails, the labelled block is left
        // with id still naming that view, which the message below reports.
        int id;
        missingId: {
            // Lookups run in order of id name, not field order, so when several views are missing
            // the first in that order is the one reported.
            id = R.id.addNonAppUserBtn;
            MaterialButton addNonAppUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNonAppUserBtn == null) {
                break missingId;
            }
            id = R.id.firstNameET;
            TextInputEditText firstNameET = ViewBindings.findChildViewById(rootView, id);
            if (firstNameET == null) {
                break missingId;
            }
            id = R.id.fullNameET;
            TextInputEditText fullNameET = ViewBindings.findChildViewById(rootView, id);
            if (fullNameET == null) {
                break missingId;
            }
            id = R.id.inviteUserBtn;
            MaterialButton inviteUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (inviteUserBtn == null) {
                break missingId;
            }
            id = R.id.lastNameET;
            TextInputEditText lastNameET = ViewBindings.findChildViewById(rootView, id);
            if (lastNameET == null) {
                break missingId;
            }
            id = R.id.phoneNumberRegionPickerContainer;
            View phoneNumberRegionPickerContainerView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberRegionPickerContainerView == null) {
                break missingId;
            }
            // The included layout is bound as soon as its container is found, before the remaining
            // lookups run.
            LayoutPhoneNumberInputBinding phoneNumberRegionPickerContainer = LayoutPhoneNumberInputBinding.bind(phoneNumberRegionPickerContainerView);
            id = R.id.roleTV;
            MaterialTextView roleTV = ViewBindings.findChildViewById(rootView, id);
            if (roleTV == null) {
                break missingId;
            }
            id = R.id.roleView;
            AssignRoleView roleView = ViewBindings.findChildViewById(rootView, id);
            if (roleView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new FragmentInviteManuallyBinding((ConstraintLayout) rootView,
                    addNonAppUserBtn,
                    firstNameET,
                    fullNameET,
                    inviteUserBtn,
                    lastNameET,
                    phoneNumberRegionPickerContainer,
                    roleTV,
                    roleView);
        }
        // Example: if firstNameET is absent, id still equals R.id.firstNameET, getResourceName
        // returns a name of the form package:id/firstNameET, and the exception message ends with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
