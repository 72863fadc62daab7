/*
 * Wraps the fragment_enter_verification_code layout, which has a phone-number text, a resend
 * button, a timer text and a code edit text. The inflate overloads create the tree and hand it to
 * bind. bind checks the four ids in order and calls the private constructor only when all are
 * found, so every public field is non-null. Otherwise it throws NullPointerException with the name
 * of the first id it could not find.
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

/** Binding of fragment_enter_verification_code.xml. */
public final class FragmentEnterVerificationCodeBinding implements ViewBinding {
    /**
     * Exposed through getRoot; there is no setter, and every field is final.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView phoneNumberTV;

    @NonNull
    public final MaterialButton resendCodeBtn;

    @NonNull
    public final MaterialTextView resendTimerTV;

    @NonNull
    public final TextInputEditText verificationCodeET;

    /**
     * Private, so instances come only from bind after all four lookups have succeeded.
     */
    private FragmentEnterVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView phoneNumberTV,
            @NonNull MaterialButton resendCodeBtn,
            @NonNull MaterialTextView resendTimerTV,
            @NonNull TextInputEditText verificationCodeET) {
        this.rootView = rootView;
        this.phoneNumberTV = phoneNumberTV;
        this.resendCodeBtn = resendCodeBtn;
        this.resendTimerTV = resendTimerTV;
        this.verificationCodeET = verificationCodeET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that leaves the root detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout parameters; attaching is handled by the
        // branch that follows.
        View root = inflater.inflate(R.layout.fragment_enter_verification_code, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, and the
            // view is added before bind validates it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterVerificationCodeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go phoneNumberTV, resendCodeBtn, resendTimerTV, verificationCodeET, stopping at
        // the first miss. Example: if phoneNumberTV is missing, id stays R.id.phoneNumberTV and
        // none of the other three is searched.
        missingId: {
            id = R.id.phoneNumberTV;
            MaterialTextView phoneNumberTV = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTV == null) {
                break missingId;
            }
            id = R.id.resendCodeBtn;
            MaterialButton resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeBtn == null) {
                break missingId;
            }
            id = R.id.resendTimerTV;
            MaterialTextView resendTimerTV = ViewBindings.findChildViewById(rootView, id);
            if (resendTimerTV == null) {
                break missingId;
            }
            id = R.id.verificationCodeET;
            TextInputEditText verificationCodeET = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeET == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException even with every child present.
            return new FragmentEnterVerificationCodeBinding((ConstraintLayout) rootView,
                    phoneNumberTV,
                    resendCodeBtn,
                    resendTimerTV,
                    verificationCodeET);
        }
        // Runs only after a break and converts id to its resource name, so the error message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
