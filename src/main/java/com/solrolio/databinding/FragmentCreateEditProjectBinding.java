/*
 * Wraps a form view tree under a ConstraintLayout root that holds two Group helpers, a currency
 * text view and three text inputs. inflate creates the tree from the layout resource, and bind
 * resolves the six children by ID in the same order as the fields. If a child is absent, bind
 * stops and throws NullPointerException naming the first absent ID. Each reference is stored once
 * as a public final field, so it stays tied to the one tree it was found in.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_create_edit_project.xml. */
public final class FragmentCreateEditProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group is a ConstraintLayout helper: setting its visibility applies to the views it lists,
     * not to views nested inside it. The same holds for budgetHoursGroup.
     */
    @NonNull
    public final Group budgetCostGroup;

    @NonNull
    public final Group budgetHoursGroup;

    @NonNull
    public final MaterialTextView currencyTV;

    /**
     * The three TextInputEditText fields share one type and are told apart only by ID, so a mix-up
     * of IDs in the layout would bind without error.
     */
    @NonNull
    public final TextInputEditText projectBudgetedCostTIE;

    @NonNull
    public final TextInputEditText projectBudgetedHoursTIE;

    @NonNull
    public final TextInputEditText projectJobCodeTIE;

    private FragmentCreateEditProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group budgetCostGroup,
            @NonNull Group budgetHoursGroup,
            @NonNull MaterialTextView currencyTV,
            @NonNull TextInputEditText projectBudgetedCostTIE,
            @NonNull TextInputEditText projectBudgetedHoursTIE,
            @NonNull TextInputEditText projectJobCodeTIE) {
        this.rootView = rootView;
        this.budgetCostGroup = budgetCostGroup;
        this.budgetHoursGroup = budgetHoursGroup;
        this.currencyTV = currencyTV;
        this.projectBudgetedCostTIE = projectBudgetedCostTIE;
        this.projectBudgetedHoursTIE = projectBudgetedHoursTIE;
        this.projectJobCodeTIE = projectJobCodeTIE;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so no container layout params apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateEditProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same result as
        // attaching during inflation, but a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_edit_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateEditProjectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the shared
        // throw, while id remembers which lookup failed.
        missingId: {
            id = R.id.budgetCostGroup;
            // findChildViewById returns null when the ID is absent. If a view with this ID has
            // another type, the cast implied by the generic result fails here with
            // ClassCastException.
            Group budgetCostGroup = ViewBindings.findChildViewById(rootView, id);
            if (budgetCostGroup == null) {
                break missingId;
            }
            id = R.id.budgetHoursGroup;
            Group budgetHoursGroup = ViewBindings.findChildViewById(rootView, id);
            if (budgetHoursGroup == null) {
                break missingId;
            }
            id = R.id.currencyTV;
            MaterialTextView currencyTV = ViewBindings.findChildViewById(rootView, id);
            if (currencyTV == null) {
                break missingId;
            }
            id = R.id.projectBudgetedCostTIE;
            TextInputEditText projectBudgetedCostTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectBudgetedCostTIE == null) {
                break missingId;
            }
            id = R.id.projectBudgetedHoursTIE;
            TextInputEditText projectBudgetedHoursTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectBudgetedHoursTIE == null) {
                break missingId;
            }
            id = R.id.projectJobCodeTIE;
            TextInputEditText projectJobCodeTIE = ViewBindings.findChildViewById(rootView, id);
            if (projectJobCodeTIE == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires the root to be a
            // ConstraintLayout.
            return new FragmentCreateEditProjectBinding((ConstraintLayout) rootView,
                    budgetCostGroup,
                    budgetHoursGroup,
                    currencyTV,
                    projectBudgetedCostTIE,
                    projectBudgetedHoursTIE,
                    projectJobCodeTIE);
        }
        // Example: if projectBudgetedHoursTIE is absent, id still holds its ID when the block
        // exits, so the message names it, and projectJobCodeTIE is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
