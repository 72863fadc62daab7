/*
 * Holds typed references to the views of the edit phone number layout, so callers do not repeat id
 * lookups. Both inflate overloads inflate R.layout.fragment_edit_phone_number and hand the root to
 * bind, and callers can also pass an already inflated root to bind directly. bind finds each
 * required child by id and throws a NullPointerException naming the first id it cannot find. When
 * every child is found, it builds the immutable binding, whose getRoot returns the
 * ConstraintLayout root.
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
import com.solrolio.R;

/** Binding of fragment_edit_phone_number.xml. */
public final class FragmentEditPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final MaterialButton nextBtnCard;

    /**
     * This is a nested binding for the included phone number layout, not a plain View. bind gets
     * it by passing the included view to LayoutPhoneNumberInputBinding.bind, so that layout's
     * inner views are reached through this object.
     */
    @NonNull
    public final LayoutPhoneNumberInputBinding phoneNumberInput;

    private FragmentEditPhoneNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull MaterialButton nextBtnCard,
            @NonNull LayoutPhoneNumberInputBinding phoneNumberInput) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.nextBtnCard = nextBtnCard;
        this.phoneNumberInput = phoneNumberInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view. The view is added below only when attachToParent is
        // true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the view that was
        // missing. For example, if backBtnCard is found but nextBtnCard is not, the exception
        // reports the name of nextBtnCard.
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
            id = R.id.phoneNumberInput;
            View phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputView == null) {
                break missingId;
            }
            LayoutPhoneNumberInputBinding phoneNumberInput = LayoutPhoneNumberInputBinding.bind(phoneNumberInputView);

            return new FragmentEditPhoneNumberBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    nextBtnCard,
                    phoneNumberInput);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which keeps the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
