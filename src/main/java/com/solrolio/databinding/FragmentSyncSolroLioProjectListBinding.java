/*
 * Wraps the views of the layout named in the class comment, mapping three layout ids to
 * differently named fields: projectsRecyclerView to projectRV, searchBarView to searchBar, and
 * searchInputAuto to searchInput. inflate builds the tree and passes it to bind, which finds all
 * six children in order or throws for the first one missing. The holder keeps its root, the views
 * and a nested LinearRootBinding as final fields.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LinearRootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;
import com.solrolio.view.customView.toggleButton.ToggleButton;

/** Binding of fragment_sync_construction_clock_project_list.xml. */
public final class FragmentSyncSolroLioProjectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView backBtn;

    @NonNull
    public final MaterialButton doneBtn;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final LinearRootBinding searchBar;

    @NonNull
    public final RecyclerView projectRV;

    @NonNull
    public final ToggleButton selectBtn;

    /**
     * Public, unlike most constructors here, so code outside bind can also build a holder; such a
     * caller supplies the references itself, and no lookup or null check runs.
     */
    public FragmentSyncSolroLioProjectListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView backBtn,
            @NonNull MaterialButton doneBtn,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull LinearRootBinding searchBar,
            @NonNull RecyclerView projectRV,
            @NonNull ToggleButton selectBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.doneBtn = doneBtn;
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.projectRV = projectRV;
        this.selectBtn = selectBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyncSolroLioProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyncSolroLioProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent's layout params still apply. attachToParent
        // true then calls addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sync_construction_clock_project_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSyncSolroLioProjectListBinding bind(@NonNull View rootView) {
        int id;
        // id records the current lookup, so an error names the layout id, not the field. If the
        // recycler is absent, the message says projectsRecyclerView, not projectRV.
        missingId: {
            id = R.id.backBtn;
            MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.doneBtn;
            MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }
            // The lookup order (backBtn, doneBtn, projectsRecyclerView, searchBarView,
            // searchInputAuto, selectBtn) differs from the constructor's parameter order, where
            // searchInput and searchBar come before projectRV.
            id = R.id.projectsRecyclerView;
            RecyclerView projectRV = ViewBindings.findChildViewById(rootView, id);
            if (projectRV == null) {
                break missingId;
            }
            id = R.id.searchBarView;
            // The included subtree's root is checked for null before LinearRootBinding.bind wraps
            // it, so a missing include is reported here.
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            LinearRootBinding searchBar = LinearRootBinding.bind(searchBarView);
            id = R.id.searchInputAuto;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.selectBtn;
            ToggleButton selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order. A failed cast of
            // rootView to ConstraintLayout throws ClassCastException.
            return new FragmentSyncSolroLioProjectListBinding((ConstraintLayout) rootView,
                    backBtn,
                    doneBtn,
                    searchInput,
                    searchBar,
                    projectRV,
                    selectBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
