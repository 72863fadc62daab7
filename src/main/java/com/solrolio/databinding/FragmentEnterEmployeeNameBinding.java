/*
 * Gives typed access to the three views of the fragment_enter_employee_name layout: an edit text,
 * the input layout around it, and a separate error text view. Instances are created only through
 * inflate or bind. bind checks each id before it calls the private constructor, so every public
 * field is set. A layout that lacks one of the ids produces a NullPointerException naming that id
 * instead of a binding.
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

/** Binding of fragment_enter_employee_name.xml. */
public final class FragmentEnterEmployeeNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText nameET;

    @NonNull
    public final MaterialTextView nameErrorTV;

    @NonNull
    public final TextInputLayout nameIL;

    /**
     * The parameter order here (nameET, nameErrorTV, nameIL) differs from the lookup order in
     * bind. The call in bind matches arguments by position, so reordering either the parameters or
     * the call means updating the other.
     */
    private FragmentEnterEmployeeNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText nameET,
            @NonNull MaterialTextView nameErrorTV,
            @NonNull TextInputLayout nameIL) {
        this.rootView = rootView;
        this.nameET = nameET;
        this.nameErrorTV = nameErrorTV;
        this.nameIL = nameIL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterEmployeeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterEmployeeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; whether the root joins the parent is decided
        // by the flag check that follows.
        View root = inflater.inflate(R.layout.fragment_enter_employee_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterEmployeeNameBinding bind(@NonNull View rootView) {
        int id;
        // nameErrorTV is looked up before nameET, so when both are absent the exception names
        // nameErrorTV.
        missingId: {
            id = R.id.nameErrorTV;
            MaterialTextView nameErrorTV = ViewBindings.findChildViewById(rootView, id);
            if (nameErrorTV == null) {
                break missingId;
            }
            id = R.id.nameET;
            TextInputEditText nameET = ViewBindings.findChildViewById(rootView, id);
            if (nameET == null) {
                break missingId;
            }
            id = R.id.nameIL;
            TextInputLayout nameIL = ViewBindings.findChildViewById(rootView, id);
            if (nameIL == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout whose root is of another type
            // fails with ClassCastException.
            return new FragmentEnterEmployeeNameBinding((ConstraintLayout) rootView,
                    nameET,
                    nameErrorTV,
                    nameIL);
        }
        // Only reachable through a break above, when id holds the first unresolved id in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
