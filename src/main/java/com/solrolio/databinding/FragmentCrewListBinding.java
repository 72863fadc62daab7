/*
 * Wraps a view tree whose root is a NestedScrollView holding a button, two RecyclerViews and a
 * text view. inflate builds the tree from the layout resource and passes it to bind, which
 * resolves the four children by ID in the order button, crew list, warning text, employee list.
 * The first missing ID stops bind with a NullPointerException naming it. The only inflate form
 * here takes a parent and an attach flag.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_crew_list.xml. */
public final class FragmentCrewListBinding implements ViewBinding {
    /**
     * Unlike most bindings in this package, the root here is a NestedScrollView, and getRoot
     * returns that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton createCrewBtn;

    @NonNull
    public final RecyclerView crewsRV;

    @NonNull
    public final MaterialTextView unassignedWarningTV;

    /**
     * employeesRV and crewsRV are both RecyclerViews and are told apart only by ID, so bind cannot
     * detect swapped IDs.
     */
    @NonNull
    public final RecyclerView employeesRV;

    private FragmentCrewListBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton createCrewBtn,
            @NonNull RecyclerView crewsRV, @NonNull MaterialTextView unassignedWarningTV,
            @NonNull RecyclerView employeesRV) {
        this.rootView = rootView;
        this.createCrewBtn = createCrewBtn;
        this.crewsRV = crewsRV;
        this.unassignedWarningTV = unassignedWarningTV;
        this.employeesRV = employeesRV;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; a true attachToParent
        // then calls addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_crew_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrewListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the first view not
        // found.
        missingId: {
            id = R.id.createCrewBtn;
            MaterialButton createCrewBtn = ViewBindings.findChildViewById(rootView, id);
            if (createCrewBtn == null) {
                break missingId;
            }
            id = R.id.crewsRV;
            RecyclerView crewsRV = ViewBindings.findChildViewById(rootView, id);
            if (crewsRV == null) {
                break missingId;
            }
            id = R.id.unassignedWarningTV;
            MaterialTextView unassignedWarningTV = ViewBindings.findChildViewById(rootView, id);
            if (unassignedWarningTV == null) {
                break missingId;
            }
            id = R.id.employeesRV;
            RecyclerView employeesRV = ViewBindings.findChildViewById(rootView, id);
            if (employeesRV == null) {
                break missingId;
            }
            // The cast requires a NestedScrollView root; a ConstraintLayout or other root type
            // throws ClassCastException here.
            return new FragmentCrewListBinding((NestedScrollView) rootView, createCrewBtn, crewsRV,
                    unassignedWarningTV, employeesRV);
        }
        // Example: if unassignedWarningTV is absent, the message names it and employeesRV is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
