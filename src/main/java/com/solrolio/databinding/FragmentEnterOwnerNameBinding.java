/*
 * Binds the fragment_enter_owner_name layout, which holds two parallel input groups, one for a
 * company name and one for an owner name. Each group has an edit text, an input layout and an
 * error text view. inflate produces the tree and bind resolves all six children by id before
 * constructing the binding. If any child is missing, bind throws NullPointerException with that
 * id's name, so a returned instance always has every field set.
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

/** Binding of fragment_enter_owner_name.xml. */
public final class FragmentEnterOwnerNameBinding implements ViewBinding {
    /**
     * Private; getRoot is the only accessor for the root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText companyNameET;

    @NonNull
    public final MaterialTextView companyNameErrorTV;

    @NonNull
    public final TextInputLayout companyNameIL;

    @NonNull
    public final TextInputEditText ownerNameET;

    @NonNull
    public final MaterialTextView ownerNameErrorTV;

    @NonNull
    public final TextInputLayout ownerNameIL;

    /**
     * The parameter order (edit text, error text, input layout for each group) is not the lookup
     * order in bind. Arguments are passed by position, so both places must change together.
     */
    private FragmentEnterOwnerNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText companyNameET,
            @NonNull MaterialTextView companyNameErrorTV,
            @NonNull TextInputLayout companyNameIL,
            @NonNull TextInputEditText ownerNameET,
            @NonNull MaterialTextView ownerNameErrorTV,
            @NonNull TextInputLayout ownerNameIL) {
        this.rootView = rootView;
        this.companyNameET = companyNameET;
        this.companyNameErrorTV = companyNameErrorTV;
        this.companyNameIL = companyNameIL;
        this.ownerNameET = ownerNameET;
        this.ownerNameErrorTV = ownerNameErrorTV;
        this.ownerNameIL = ownerNameIL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterOwnerNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, giving a detached root without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterOwnerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's attach argument stays false; attaching, when asked for, is done by
        // addView just after.
        View root = inflater.inflate(R.layout.fragment_enter_owner_name, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterOwnerNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Within each group the error text is looked up first, then the edit text, then the
            // input layout, and the company group comes before the owner group. Example: if
            // companyNameIL is missing, the three owner views are never searched and the message
            // names companyNameIL.
            id = R.id.companyNameErrorTV;
            MaterialTextView companyNameErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (companyNameErrorTV == null) {
                break missingId;
            }
            id = R.id.companyNameET;
            TextInputEditText companyNameET = ViewBindings.findChildViewById(rootView, id);
            if (companyNameET == null) {
                break missingId;
            }
            id = R.id.companyNameIL;
            TextInputLayout companyNameIL = ViewBindings.findChildViewById(rootView, id);
            if (companyNameIL == null) {
                break missingId;
            }
            id = R.id.ownerNameErrorTV;
            MaterialTextView ownerNameErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameErrorTV == null) {
                break missingId;
            }
            id = R.id.ownerNameET;
            TextInputEditText ownerNameET = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameET == null) {
                break missingId;
            }
            id = R.id.ownerNameIL;
            TextInputLayout ownerNameIL = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameIL == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout's root has
            // another type.
            return new FragmentEnterOwnerNameBinding((ConstraintLayout) rootView,
                    companyNameET,
                    companyNameErrorTV,
                    companyNameIL,
                    ownerNameET,
                    ownerNameErrorTV,
                    ownerNameIL);
        }
        // Only reached by a break, with id holding the first unresolved child in the lookup order
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
