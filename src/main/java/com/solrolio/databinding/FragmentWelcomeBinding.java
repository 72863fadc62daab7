/*
 * Keeps typed handles to the welcome layout's three text views, logo image and continue button
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which resolves the five
 * ids one by one. bind either returns a holder whose final fields stay fixed for the tree's life,
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_welcome.xml. */
public final class FragmentWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView companyNameTV;

    @NonNull
    public final MaterialButton continueBtn;

    @NonNull
    public final AppCompatImageView logoIV;

    @NonNull
    public final MaterialTextView ownerNameTV;

    @NonNull
    public final MaterialTextView userNameTV;

    /**
     * Only bind calls this, after confirming that every reference is non-null.
     */
    private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView companyNameTV,
            @NonNull MaterialButton continueBtn,
            @NonNull AppCompatImageView logoIV,
            @NonNull MaterialTextView ownerNameTV,
            @NonNull MaterialTextView userNameTV) {
        this.rootView = rootView;
        this.companyNameTV = companyNameTV;
        this.continueBtn = continueBtn;
        this.logoIV = logoIV;
        this.ownerNameTV = ownerNameTV;
        this.userNameTV = userNameTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params only; attachment happens through addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so the error path always names the view that was
        // missing. If logoIV is absent, the message names logoIV and the two name views are never
        // searched.
        missingId: {
            id = R.id.companyNameTV;
            MaterialTextView companyNameTV = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTV == null) {
                break missingId;
            }
            id = R.id.continueBtn;
            MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }
            id = R.id.logoIV;
            // The generic return of findChildViewById is cast on assignment, so a view with id
            // logoIV of another type raises ClassCastException here.
            AppCompatImageView logoIV = ViewBindings.findChildViewById(rootView, id);
            if (logoIV == null) {
                break missingId;
            }
            id = R.id.ownerNameTV;
            MaterialTextView ownerNameTV = ViewBindings.findChildViewById(rootView, id);
            if (ownerNameTV == null) {
                break missingId;
            }
            id = R.id.userNameTV;
            MaterialTextView userNameTV = ViewBindings.findChildViewById(rootView, id);
            if (userNameTV == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, or this cast throws.
            return new FragmentWelcomeBinding((ConstraintLayout) rootView,
                    companyNameTV,
                    continueBtn,
                    logoIV,
                    ownerNameTV,
                    userNameTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
