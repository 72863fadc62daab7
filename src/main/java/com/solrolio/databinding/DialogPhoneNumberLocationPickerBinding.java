/*
 * Binds the dialog_phone_number_location_picker layout: a ConstraintLayout root with a
 * TextInputLayout, a TextInputEditText and a RecyclerView. inflate builds the layout and hands its
 * root to bind, which finds inputLayout, regionsRv and searchET in that order. The first id not
 * found stops binding with a NullPointerException naming it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;

/** Binding of dialog_phone_number_location_picker.xml. */
public final class DialogPhoneNumberLocationPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * bind only finds this RecyclerView; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView regionsRv;

    @NonNull
    public final TextInputEditText searchET;

    /**
     * Private; instances come only from bind after all three lookups succeed.
     */
    private DialogPhoneNumberLocationPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout inputLayout,
            @NonNull RecyclerView regionsRv,
            @NonNull TextInputEditText searchET) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.regionsRv = regionsRv;
        this.searchET = searchET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhoneNumberLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhoneNumberLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; it joins parent only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_phone_number_location_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhoneNumberLocationPickerBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this block, leaving id as the id that failed.
        missingId: {
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.regionsRv;
            RecyclerView regionsRv = ViewBindings.findChildViewById(rootView, id);
            if (regionsRv == null) {
                break missingId;
            }
            // searchET is looked up by its own id, separately from inputLayout; if both earlier
            // views are found but this one is not, id is R.id.searchET in the error.
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogPhoneNumberLocationPickerBinding((ConstraintLayout) rootView,
                    inputLayout,
                    regionsRv,
                    searchET);
        }
        // Only reached by a break; the resource name makes the message name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
