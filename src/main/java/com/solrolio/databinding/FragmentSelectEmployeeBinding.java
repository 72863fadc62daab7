/*
 * Wraps the employee selection layout, exposing its root ConstraintLayout and seven child views:
 * three buttons, a list, a search field, a shimmer placeholder and a custom toolbar. The inflate
 * overloads create the tree from the layout resource and delegate to bind. The constructor is
 * private, so every instance goes through the same ID checks. bind resolves the children in a
 * fixed order and either returns a fully populated binding or throws naming the first absent ID,
 * so no field is null on a returned binding.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_select_employee.xml. */
public final class FragmentSelectEmployeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addEmployeeBtn;

    @NonNull
    public final RecyclerView employeeRV;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final MaterialButton selectAllBtn;

    @NonNull
    public final MaterialButton selectBtn;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private FragmentSelectEmployeeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton addEmployeeBtn,
            @NonNull RecyclerView employeeRV,
            @NonNull TextInputEditText searchET,
            @NonNull MaterialButton selectAllBtn,
            @NonNull MaterialButton selectBtn,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addEmployeeBtn = addEmployeeBtn;
        this.employeeRV = employeeRV;
        this.searchET = searchET;
        this.selectAllBtn = selectAllBtn;
        this.selectBtn = selectBtn;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The root is neither attached nor given layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true the root is added
        // here instead, which needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_select_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectEmployeeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, starting with addEmployeeBtn. The first null breaks out with
        // id still set, so if both selectBtn and toolbar were absent, only selectBtn would be
        // reported.
        missingId: {
            id = R.id.addEmployeeBtn;
            MaterialButton addEmployeeBtn = ViewBindings.findChildViewById(rootView, id);
            if (addEmployeeBtn == null) {
                break missingId;
            }
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.selectAllBtn;
            MaterialButton selectAllBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectAllBtn == null) {
                break missingId;
            }
            id = R.id.selectBtn;
            MaterialButton selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentSelectEmployeeBinding((ConstraintLayout) rootView,
                    addEmployeeBtn,
                    employeeRV,
                    searchET,
                    selectAllBtn,
                    selectBtn,
                    shimmerLayout,
                    toolbar);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. The
        // failure is raised as a NullPointerException rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
