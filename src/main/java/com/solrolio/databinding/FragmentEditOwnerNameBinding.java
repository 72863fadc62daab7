/*
 * Turns the edit-owner-name layout into one object with three required children: two buttons and a
 * text field. Both inflate methods end in bind. bind looks up each ID in order and throws at the
 * first one that is absent, so a returned binding has no null fields.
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
import com.solrolio.R;

/** Binding of fragment_edit_owner_name.xml. */
public final class FragmentEditOwnerNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final MaterialButton nextBtnCard;

    /**
     * This is a TextInputEditText, so the view with this ID must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextInputEditText ownerNameET;

    private FragmentEditOwnerNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull MaterialButton nextBtnCard,
            @NonNull TextInputEditText ownerNameET) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.nextBtnCard = nextBtnCard;
        this.ownerNameET = ownerNameET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditOwnerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view. The parent only shapes layout params, and addView runs
     * only when attachToParent is true, which also requires a non-null parent.
     */
    @NonNull
    public static FragmentEditOwnerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_owner_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditOwnerNameBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break out of this labeled block leaves it
        // equal to the missing view's ID.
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
            id = R.id.ownerNameET;
            TextInputEditText ownerNameET = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameET == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentEditOwnerNameBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    nextBtnCard,
                    ownerNameET);
        }
        // For example, if only ownerNameET is absent, the two button checks pass, id ends as
        // R.id.ownerNameET, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
