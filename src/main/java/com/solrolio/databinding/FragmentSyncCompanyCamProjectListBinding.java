/*
 * Gives typed access to the views of the layout this class inflates, including a nested
 * LinearRootBinding built from the view with id searchBar. inflate produces the view tree and
 * delegates to bind. bind checks six ids in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. Otherwise it returns a holder whose final fields all
 * point into that same tree.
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

/** Binding of fragment_sync_company_cam_project_list.xml. */
public final class FragmentSyncCompanyCamProjectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView backBtn;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final RecyclerView projectRV;

    /**
     * Unlike the other fields this is not a view but a wrapper that LinearRootBinding.bind creates
     * from the subtree found under id searchBar.
     */
    @NonNull
    public final LinearRootBinding searchBar;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final ToggleButton selectBtn;

    /**
     * Reachable only through bind, so each argument has already been checked for null by the
     * lookup chain before this runs.
     */
    private FragmentSyncCompanyCamProjectListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView backBtn,
            @NonNull MaterialButton nextBtn,
            @NonNull RecyclerView projectRV,
            @NonNull LinearRootBinding searchBar,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull ToggleButton selectBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.nextBtn = nextBtn;
        this.projectRV = projectRV;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.selectBtn = selectBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyncCompanyCamProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyncCompanyCamProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView keeps inflation uniform. Calling with
        // attachToParent true and a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_sync_company_cam_project_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSyncCompanyCamProjectListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the id being searched. For example,
        // if nextBtn is missing, the message names nextBtn, and projectRV, searchBar, searchInput
        // and selectBtn are never looked up.
        missingId: {
            id = R.id.backBtn;
            MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.projectRV;
            RecyclerView projectRV = ViewBindings.findChildViewById(rootView, id);
            if (projectRV == null) {
                break missingId;
            }
            id = R.id.searchBar;
            // Found as a plain View, because the nested binding needs only the root of the
            // included subtree. The null check runs before LinearRootBinding.bind, so a missing
            // include is reported by this method's own message.
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            LinearRootBinding searchBar = LinearRootBinding.bind(searchBarView);
            id = R.id.searchInput;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.selectBtn;
            ToggleButton selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a root of any other type fails here
            // with a ClassCastException even after every child was found.
            return new FragmentSyncCompanyCamProjectListBinding((ConstraintLayout) rootView,
                    backBtn,
                    nextBtn,
                    projectRV,
                    searchBar,
                    searchInput,
                    selectBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
