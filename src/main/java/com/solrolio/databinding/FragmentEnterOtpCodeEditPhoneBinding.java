/*
 * Wraps the fragment_enter_otp_code_edit_phone layout, which has three buttons, a timer text view
 * and a code edit text. The static factories lead to bind, which checks the five ids in a fixed
 * order. bind either constructs the binding or throws with the name of the first missing id.
 * Callers read the public final fields directly, and nothing is cached or shared between
 * instances.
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

/** Binding of fragment_enter_otp_code_edit_phone.xml. */
public final class FragmentEnterOtpCodeEditPhoneBinding implements ViewBinding {
    /**
     * Not exposed as a field; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final MaterialButton nextBtnCard;

    @NonNull
    public final MaterialButton resendCodeBtn;

    @NonNull
    public final MaterialTextView resendTimerTV;

    @NonNull
    public final TextInputEditText verificationCodeET;

    /**
     * Private, so the non-null guarantee on the five public fields rests entirely on the checks in
     * bind.
     */
    private FragmentEnterOtpCodeEditPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull MaterialButton nextBtnCard,
            @NonNull MaterialButton resendCodeBtn,
            @NonNull MaterialTextView resendTimerTV,
            @NonNull TextInputEditText verificationCodeET) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.nextBtnCard = nextBtnCard;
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
    public static FragmentEnterOtpCodeEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterOtpCodeEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. Attaching, if requested, happens through addView
        // before bind, so a failing bind can leave the root added to parent.
        View root = inflater.inflate(R.layout.fragment_enter_otp_code_edit_phone, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterOtpCodeEditPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run backBtnCard, nextBtnCard, resendCodeBtn, resendTimerTV, verificationCodeET.
        // If, say, only resendTimerTV is missing, the first three succeed, id is left at
        // R.id.resendTimerTV, and verificationCodeET is never searched.
        missingId: {
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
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

            // Arguments are matched to constructor parameters by position, so they must follow the
            // constructor's order.
            return new FragmentEnterOtpCodeEditPhoneBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    nextBtnCard,
                    resendCodeBtn,
                    resendTimerTV,
                    verificationCodeET);
        }
        // Runs only after a break; id names the first child in lookup order that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
