/*
 * Wraps the fragment_onboarding_all_set layout and exposes its done button and two text views.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child in turn. It either builds the binding with all three or throws a
 * NullPointerException naming the first ID it could not find.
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

/** Binding of fragment_onboarding_all_set.xml. */
public final class FragmentOnboardingAllSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton doneBtn;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final MaterialTextView titleTV;

    private FragmentOnboardingAllSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton doneBtn,
            @NonNull MaterialTextView label,
            @NonNull MaterialTextView titleTV) {
        this.rootView = rootView;
        this.doneBtn = doneBtn;
        this.label = label;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingAllSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no parent-derived layout params and leaves it
        // detached from any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingAllSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_all_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingAllSetBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it identifies the missing view.
        // With doneBtn present but label absent, the exception names label, and titleTV is never
        // searched.
        int id;
        missingId: {
            id = R.id.doneBtn;
            MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }
            id = R.id.label;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.titleTV;
            MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root type fails
            // here with ClassCastException rather than with the missing-view error.
            return new FragmentOnboardingAllSetBinding((ConstraintLayout) rootView, doneBtn, label, titleTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
