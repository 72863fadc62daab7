/*
 * Turns the fragment_choose_pay_period layout into a holder with typed access to its
 * ConstraintLayout root and its one PayPeriodSelector child. An inflate overload builds the view
 * tree and passes it to bind. bind can also wrap a tree built elsewhere. It constructs the holder
 * only after finding the child, so the public field is never null.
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

import com.solrolio.R;
import com.solrolio.view.customView.payPeriodSelector.PayPeriodSelector;

/** Binding of fragment_choose_pay_period.xml. */
public final class FragmentChoosePayPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PayPeriodSelector payPeriodSelector;

    /**
     * Private, so instances come only through bind, after the child lookup has succeeded.
     */
    private FragmentChoosePayPeriodBinding(@NonNull ConstraintLayout rootView,
            @NonNull PayPeriodSelector payPeriodSelector) {
        this.rootView = rootView;
        this.payPeriodSelector = payPeriodSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoosePayPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoosePayPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When parent is given, it only supplies layout
        // params for the root, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_choose_pay_period, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoosePayPeriodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payPeriodSelector;
            PayPeriodSelector payPeriodSelector = ViewBindings.findChildViewById(rootView, id);
            if (payPeriodSelector == null) {
                break missingId;
            }

            return new FragmentChoosePayPeriodBinding((ConstraintLayout) rootView, payPeriodSelector);
        }
        // id still holds the failed lookup, so the message names the view in the form
        // package:id/payPeriodSelector.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
