/*
 * Binds the fragment_enter_owner_contact_info layout: an email input, an error text, a terms text
 * view, and a phone-number section that is itself a nested binding. bind resolves each plain child
 * with a single lookup. For phoneNumberInput it first finds the container view and then wraps it
 * with LayoutPhoneNumberInputBinding.bind, so the nested binding's lookups run inside this one.
 * Like the other factories, inflate ends in bind, and nothing is returned unless all five entries
 * resolve.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_enter_owner_contact_info.xml. */
public final class FragmentEnterOwnerContactInfoBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; child views are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText emailAddressET;

    @NonNull
    public final TextInputLayout emailAddressIL;

    @NonNull
    public final MaterialTextView emailErrorTV;

    /**
     * Holds a binding object, not a view; the views inside it are reached through that binding's
     * own fields.
     */
    @NonNull
    public final LayoutPhoneNumberInputBinding phoneNumberInput;

    @NonNull
    public final MaterialTextView termsAndPolicyTV;

    private FragmentEnterOwnerContactInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText emailAddressET,
            @NonNull TextInputLayout emailAddressIL,
            @NonNull MaterialTextView emailErrorTV,
            @NonNull LayoutPhoneNumberInputBinding phoneNumberInput,
            @NonNull MaterialTextView termsAndPolicyTV) {
        this.rootView = rootView;
        this.emailAddressET = emailAddressET;
        this.emailAddressIL = emailAddressIL;
        this.emailErrorTV = emailErrorTV;
        this.phoneNumberInput = phoneNumberInput;
        this.termsAndPolicyTV = termsAndPolicyTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterOwnerContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterOwnerContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses parent only for the root's layout parameters; adding to parent is left to the check
        // below.
        View root = inflater.inflate(R.layout.fragment_enter_owner_contact_info, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent has to be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterOwnerContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the first missing one in id. For
        // example, if emailErrorTV is absent, the email edit text and input layout are found, then
        // id is R.id.emailErrorTV, and the phone section and termsAndPolicyTV are never searched.
        missingId: {
            id = R.id.emailAddressET;
            TextInputEditText emailAddressET = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressET == null) {
                break missingId;
            }
            id = R.id.emailAddressIL;
            TextInputLayout emailAddressIL = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressIL == null) {
                break missingId;
            }
            id = R.id.emailErrorTV;
            MaterialTextView emailErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (emailErrorTV == null) {
                break missingId;
            }
            id = R.id.phoneNumberInput;
            // Found as a plain View, because it only serves as the root passed to the nested
            // binding.
            View phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputView == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind propagates unchanged and is not turned
            // into this method's missing-id message.
            LayoutPhoneNumberInputBinding phoneNumberInput = LayoutPhoneNumberInputBinding.bind(phoneNumberInputView);
            // id is reassigned only after the nested binding succeeds, so a break below names
            // termsAndPolicyTV, never phoneNumberInput.
            id = R.id.termsAndPolicyTV;
            MaterialTextView termsAndPolicyTV = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPolicyTV == null) {
                break missingId;
            }

            // Casting requires a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new FragmentEnterOwnerContactInfoBinding((ConstraintLayout) rootView,
                    emailAddressET,
                    emailAddressIL,
                    emailErrorTV,
                    phoneNumberInput,
                    termsAndPolicyTV);
        }
        // Turns the int id into its resource name for the message, so the failing view can be
        // identified without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
