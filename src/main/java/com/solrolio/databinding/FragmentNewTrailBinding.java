/*
 * Wraps the new-trail screen's view tree and exposes its three required children as final fields.
 * Both inflate overloads end in bind, which is also the entry point when the tree was inflated
 * elsewhere. bind looks up every child by id and throws if one is absent; otherwise it builds an
 * immutable holder whose getRoot returns the root it was given.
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

/** Binding of fragment_new_trail.xml. */
public final class FragmentNewTrailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final MaterialButton startNewTrailBtn;

    @NonNull
    public final MaterialTextView titleText;

    private FragmentNewTrailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer,
            @NonNull MaterialButton startNewTrailBtn,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.startNewTrailBtn = startNewTrailBtn;
        this.titleText = titleText;
    }

    /**
     * Returns the same object bind received, already cast to ConstraintLayout there, so this
     * override can narrow the return type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTrailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false, so the parent only supplies layout parameters and
        // attaching is done by hand below; with attachToParent true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_new_trail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTrailBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so a break leaves id naming the first
        // missing view. The search order is contentContainer, startNewTrailBtn, then titleText.
        missingId: {
            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.startNewTrailBtn;
            MaterialButton startNewTrailBtn = ViewBindings.findChildViewById(rootView, id);
            if (startNewTrailBtn == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentNewTrailBinding((ConstraintLayout) rootView,
                    contentContainer,
                    startNewTrailBtn,
                    titleText);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
