/*
 * Ties the views of the phone number input layout to typed fields. inflate builds the view tree
 * from R.layout.layout_phone_number_input and hands its root to bind. bind looks up six child
 * views by id and fails with the name of the first one it cannot find. The binding keeps only
 * final references, set once in the private constructor, so each instance stays tied to one
 * inflated tree. Callers either inflate a fresh tree or call bind on a view inflated elsewhere.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of layout_phone_number_input.xml. */
public final class LayoutPhoneNumberInputBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView phoneErrorTV;

    @NonNull
    public final TextInputEditText phoneNumberET;

    @NonNull
    public final TextInputLayout phoneNumberIL;

    @NonNull
    public final LinearLayout regionPickerContainer;

    @NonNull
    public final ImageView regionPickerIcon;

    @NonNull
    public final TextView regionPickerTV;

    private LayoutPhoneNumberInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView phoneErrorTV,
            @NonNull TextInputEditText phoneNumberET,
            @NonNull TextInputLayout phoneNumberIL,
            @NonNull LinearLayout regionPickerContainer,
            @NonNull ImageView regionPickerIcon,
            @NonNull TextView regionPickerTV) {
        this.rootView = rootView;
        this.phoneErrorTV = phoneErrorTV;
        this.phoneNumberET = phoneNumberET;
        this.phoneNumberIL = phoneNumberIL;
        this.regionPickerContainer = regionPickerContainer;
        this.regionPickerIcon = regionPickerIcon;
        this.regionPickerTV = regionPickerTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only so the root receives layout params for it. Passing
     * attachToRoot false makes the inflater return the root itself rather than parent. Attaching
     * is then done here by addView, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static LayoutPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_phone_number_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhoneNumberInputBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the exception below names the first missing view in this order. For example,
        // if phoneNumberET and regionPickerTV are both absent, the message names phoneNumberET.
        missingId: {
            id = R.id.phoneErrorTV;
            MaterialTextView phoneErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (phoneErrorTV == null) {
                break missingId;
            }
            id = R.id.phoneNumberET;
            TextInputEditText phoneNumberET = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberET == null) {
                break missingId;
            }
            id = R.id.phoneNumberIL;
            TextInputLayout phoneNumberIL = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberIL == null) {
                break missingId;
            }
            id = R.id.regionPickerContainer;
            LinearLayout regionPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (regionPickerContainer == null) {
                break missingId;
            }
            id = R.id.regionPickerIcon;
            ImageView regionPickerIcon = ViewBindings.findChildViewById(rootView, id);
            if (regionPickerIcon == null) {
                break missingId;
            }
            id = R.id.regionPickerTV;
            TextView regionPickerTV = ViewBindings.findChildViewById(rootView, id);
            if (regionPickerTV == null) {
                break missingId;
            }

            return new LayoutPhoneNumberInputBinding((ConstraintLayout) rootView,
                    phoneErrorTV,
                    phoneNumberET,
                    phoneNumberIL,
                    regionPickerContainer,
                    regionPickerIcon,
                    regionPickerTV);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
