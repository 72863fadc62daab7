/*
 * Turns the edit-company-name layout into one object with three required child views: two buttons
 * and a text field. Both inflate methods end in bind. bind either finds all three by ID and
 * returns a complete binding, or throws naming the first ID it could not find.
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

/** Binding of fragment_edit_company_name.xml. */
public final class FragmentEditCompanyNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This reference is a MaterialButton, so the view with this ID in the layout must be a
     * MaterialButton or a subclass.
     */
    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final TextInputEditText companyNameET;

    @NonNull
    public final MaterialButton nextBtnCard;

    private FragmentEditCompanyNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtnCard,
            @NonNull TextInputEditText companyNameET,
            @NonNull MaterialButton nextBtnCard) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.companyNameET = companyNameET;
        this.nextBtnCard = nextBtnCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditCompanyNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. It gets the view through addView,
     * and only when attachToParent is true, which also requires the parent to be non-null.
     */
    @NonNull
    public static FragmentEditCompanyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_company_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditCompanyNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labeled block leaves it pointing at
        // the missing view.
        missingId: {
            id = R.id.backBtnCard;
            MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (backBtnCard == null) {
                break missingId;
            }
            id = R.id.companyNameET;
            TextInputEditText companyNameET = ViewBindings.findChildViewById(rootView, id);
            if (companyNameET == null) {
                break missingId;
            }
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentEditCompanyNameBinding((ConstraintLayout) rootView,
                    backBtnCard,
                    companyNameET,
                    nextBtnCard);
        }
        // For example, if companyNameET is missing, id equals R.id.companyNameET, and the thrown
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
