/*
 * Binds the fragment_enter_phone_number layout, which has two entries: a nested phone-number input
 * binding and a terms text view. bind finds the container view for the nested binding, wraps it
 * with LayoutPhoneNumberInputBinding.bind, and then looks up the text view. Missing ids end in a
 * NullPointerException naming them. Otherwise, the private constructor stores the references
 * around the ConstraintLayout root.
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

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_enter_phone_number.xml. */
public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding rather than a view; the views inside it are reached through its own fields.
     */
    @NonNull
    public final LayoutPhoneNumberInputBinding phoneNumberInput;

    @NonNull
    public final MaterialTextView termsAndPolicyTV;

    private FragmentEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutPhoneNumberInputBinding phoneNumberInput,
            @NonNull MaterialTextView termsAndPolicyTV) {
        this.rootView = rootView;
        this.phoneNumberInput = phoneNumberInput;
        this.termsAndPolicyTV = termsAndPolicyTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; the flag below decides whether the root is added to parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.phoneNumberInput;
            // Searched as a plain View, because it is only used as the root of the nested binding.
            View phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputView == null) {
                break missingId;
            }
            // If the nested bind throws, its exception leaves this method as-is, without this
            // method's missing-id message.
            LayoutPhoneNumberInputBinding phoneNumberInput = LayoutPhoneNumberInputBinding.bind(phoneNumberInputView);
            // Set only after the nested binding succeeded, so a miss here reports
            // termsAndPolicyTV.
            id = R.id.termsAndPolicyTV;
            MaterialTextView termsAndPolicyTV = ViewBindings.findChildViewById(rootView, id);
            if (termsAndPolicyTV == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; otherwise ClassCastException is thrown.
            return new FragmentEnterPhoneNumberBinding((ConstraintLayout) rootView,
                    phoneNumberInput,
                    termsAndPolicyTV);
        }
        // Resolves the failing id to its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
