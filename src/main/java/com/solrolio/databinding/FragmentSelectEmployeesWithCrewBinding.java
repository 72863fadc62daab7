/*
 * Wraps the crew-based employee selection layout: a root ConstraintLayout with an action button, a
 * list, a search field, a select-all text view and a custom toolbar. Callers get an instance
 * through inflate, which builds the tree and calls bind, or by calling bind on a view tree they
 * already have. bind fetches the five children by ID and throws if any is missing. The constructor
 * is private, so a returned binding has every field set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_select_employees_with_crew.xml. */
public final class FragmentSelectEmployeesWithCrewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view to attach or display, while the public fields are views
     * found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionBTN;

    @NonNull
    public final RecyclerView employeesRV;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final MaterialTextView selectAllTV;

    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentSelectEmployeesWithCrewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionBTN,
            @NonNull RecyclerView employeesRV,
            @NonNull TextInputEditText searchET,
            @NonNull MaterialTextView selectAllTV,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.actionBTN = actionBTN;
        this.employeesRV = employeesRV;
        this.searchET = searchET;
        this.selectAllTV = selectAllTV;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectEmployeesWithCrewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so no container layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectEmployeesWithCrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflation, so the same bind call runs whether or not the
        // root is added. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_select_employees_with_crew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectEmployeesWithCrewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break carries the failing ID to the throw. If
        // actionBTN is absent, checking stops at once and the message names actionBTN even if
        // other views are missing too.
        missingId: {
            id = R.id.actionBTN;
            MaterialButton actionBTN = ViewBindings.findChildViewById(rootView, id);
            if (actionBTN == null) {
                break missingId;
            }
            id = R.id.employeesRV;
            RecyclerView employeesRV = ViewBindings.findChildViewById(rootView, id);
            if (employeesRV == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.selectAllTV;
            MaterialTextView selectAllTV = ViewBindings.findChildViewById(rootView, id);
            if (selectAllTV == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout. Any other root type
            // throws ClassCastException here.
            return new FragmentSelectEmployeesWithCrewBinding((ConstraintLayout) rootView,
                    actionBTN,
                    employeesRV,
                    searchET,
                    selectAllTV,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
