/*
 * Gives typed access to the fragment_adjust_pay_period layout: a pay period selector, a toolbar
 * and a warning text view. inflate creates the view tree and passes its root to bind. bind finds
 * the three children by id and constructs the binding, or throws a NullPointerException naming the
 * first id not found.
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
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_adjust_pay_period.xml. */
public final class FragmentAdjustPayPeriodBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the app's SelectPayPeriodView. The layout must declare that exact class, or a
     * subclass, under this id.
     */
    @NonNull
    public final SelectPayPeriodView selectPayPeriodView;

    /**
     * Holds a DefaultToolbar from the app's own views, found by the id toolbar.
     */
    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final MaterialTextView warningMessageTV;

    private FragmentAdjustPayPeriodBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectPayPeriodView selectPayPeriodView,
            @NonNull DefaultToolbar toolbar,
            @NonNull MaterialTextView warningMessageTV) {
        this.rootView = rootView;
        this.selectPayPeriodView = selectPayPeriodView;
        this.toolbar = toolbar;
        this.warningMessageTV = warningMessageTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdjustPayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdjustPayPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached so that root is the layout's top view. Attaching is handled
        // by addView below.
        View root = inflater.inflate(R.layout.fragment_adjust_pay_period, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdjustPayPeriodBinding bind(@NonNull View rootView) {
        int id;
        // Checks run selectPayPeriodView, toolbar, warningMessageTV. The first absent one is
        // reported, and a wrong class under an id throws ClassCastException instead.
        missingId: {
            id = R.id.selectPayPeriodView;
            SelectPayPeriodView selectPayPeriodView = ViewBindings.findChildViewById(rootView, id);
            if (selectPayPeriodView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.warningMessageTV;
            MaterialTextView warningMessageTV = ViewBindings.findChildViewById(rootView, id);
            if (warningMessageTV == null) {
                break missingId;
            }

            // Reached only once all three lookups returned views.
            return new FragmentAdjustPayPeriodBinding((ConstraintLayout) rootView,
                    selectPayPeriodView,
                    toolbar,
                    warningMessageTV);
        }
        // id is the lookup that failed; getResourceName turns it into the readable name placed in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
