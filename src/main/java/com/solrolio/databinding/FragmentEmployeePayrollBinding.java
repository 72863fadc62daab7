/*
 * Binds the employee payroll layout, exposing its rate block, rate editor, label, title, unit,
 * warning and error texts and its toolbar as typed fields. An instance comes from an inflate
 * overload or from bind on an existing root, and both paths end in bind. bind resolves eight child
 * views in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first missing id. getRoot returns the root, which must be a ConstraintLayout.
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

import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.rateEditText.RateEditText;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_employee_payroll.xml. */
public final class FragmentEmployeePayrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final ConstraintLayout rateBlockView;

    /**
     * The rate field is the app's RateEditText, so the view with id rateET must be that class or a
     * subclass. A plain EditText with that id would fail with ClassCastException in bind.
     */
    @NonNull
    public final RateEditText rateET;

    @NonNull
    public final MaterialTextView rateLabelText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final MaterialTextView unitText;

    /**
     * warningTV and errorText are separate text views, each found by its own id. Both must exist
     * in the layout for bind to succeed.
     */
    @NonNull
    public final MaterialTextView warningTV;

    /**
     * Private, so instances come only from bind, where each argument has already been checked for
     * null.
     */
    private FragmentEmployeePayrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView errorText,
            @NonNull ConstraintLayout rateBlockView,
            @NonNull RateEditText rateET,
            @NonNull MaterialTextView rateLabelText,
            @NonNull MaterialTextView titleText,
            @NonNull DefaultToolbar toolbar,
            @NonNull MaterialTextView unitText,
            @NonNull MaterialTextView warningTV) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.rateBlockView = rateBlockView;
        this.rateET = rateET;
        this.rateLabelText = rateLabelText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.unitText = unitText;
        this.warningTV = warningTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeePayrollBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeePayrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation. The view is added by hand below
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_employee_payroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeePayrollBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gathers all eight lookups. A break exits to the throw with id still
        // set to the failing lookup, so the error names exactly one view, the first missing one.
        missingId: {
            // errorText is looked up first. If both errorText and warningTV are missing, only
            // errorText is reported.
            id = R.id.errorText;
            MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.rateBlockView;
            ConstraintLayout rateBlockView = ViewBindings.findChildViewById(rootView, id);
            if (rateBlockView == null) {
                break missingId;
            }
            id = R.id.rateET;
            // Lookups search the child subtrees of rootView, so rateET is found even when it sits
            // inside rateBlockView.
            RateEditText rateET = ViewBindings.findChildViewById(rootView, id);
            if (rateET == null) {
                break missingId;
            }
            id = R.id.rateLabelText;
            MaterialTextView rateLabelText = ViewBindings.findChildViewById(rootView, id);
            if (rateLabelText == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.unitText;
            MaterialTextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            id = R.id.warningTV;
            MaterialTextView warningTV = ViewBindings.findChildViewById(rootView, id);
            if (warningTV == null) {
                break missingId;
            }

            // Runs only when all eight views were found. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentEmployeePayrollBinding((ConstraintLayout) rootView,
                    errorText,
                    rateBlockView,
                    rateET,
                    rateLabelText,
                    titleText,
                    toolbar,
                    unitText,
                    warningTV);
        }
        // Converts the failed id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
