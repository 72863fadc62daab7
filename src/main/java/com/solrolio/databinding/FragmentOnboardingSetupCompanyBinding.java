/*
 * Binds the onboarding screen holding a setup button and a skip text view under a ConstraintLayout
 * root. inflate creates the hierarchy and hands it to bind. bind finds both children, in that
 * order, before building the immutable holder, and throws a NullPointerException naming the first
 * missing one otherwise.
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
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_onboarding_setup_company.xml. */
public final class FragmentOnboardingSetupCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A MaterialButton with id setupCompanyBtn; it is checked before skipTV.
     */
    @NonNull
    public final MaterialButton setupCompanyBtn;

    /**
     * Typed as MaterialTextView, so a view with this id of another class fails at the assignment
     * inside bind with ClassCastException.
     */
    @NonNull
    public final MaterialTextView skipTV;

    private FragmentOnboardingSetupCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton setupCompanyBtn,
            @NonNull MaterialTextView skipTV) {
        this.rootView = rootView;
        this.setupCompanyBtn = setupCompanyBtn;
        this.skipTV = skipTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingSetupCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingSetupCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means inflate returns the layout root itself. Attachment is done
        // explicitly afterwards and throws NullPointerException if requested with a null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_setup_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingSetupCompanyBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups there are two ways out of this block by break; in both, id names the
        // view that was missing.
        missingId: {
            id = R.id.setupCompanyBtn;
            MaterialButton setupCompanyBtn = ViewBindings.findChildViewById(rootView, id);
            if (setupCompanyBtn == null) {
                break missingId;
            }
            id = R.id.skipTV;
            MaterialTextView skipTV = ViewBindings.findChildViewById(rootView, id);
            if (skipTV == null) {
                break missingId;
            }

            return new FragmentOnboardingSetupCompanyBinding((ConstraintLayout) rootView,
                    setupCompanyBtn,
                    skipTV);
        }
        // Example: if setupCompanyBtn is found but skipTV is not, id is R.id.skipTV here and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
