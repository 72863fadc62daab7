/*
 * Wraps the sign-up option layout: a root ConstraintLayout with back and next buttons and an
 * options list. The inflate overloads build the views and call bind. bind finds the three children
 * by ID in order and returns the binding, or throws naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_sign_up_option.xml. */
public final class FragmentSignUpOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final RecyclerView optionsRv;

    /**
     * Private, so every instance has passed bind's checks.
     */
    private FragmentSignUpOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialButton nextBtn,
            @NonNull RecyclerView optionsRv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
        this.optionsRv = optionsRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent can still supply layout params. If
        // attachToParent is true the root is then added, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_up_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpOptionBinding bind(@NonNull View rootView) {
        int id;
        // If backBtn and nextBtn exist but optionsRv does not, id is R.id.optionsRv when the break
        // jumps to the throw, so the message names optionsRv.
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.optionsRv;
            RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
            if (optionsRv == null) {
                break missingId;
            }

            return new FragmentSignUpOptionBinding((ConstraintLayout) rootView, backBtn, nextBtn, optionsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
