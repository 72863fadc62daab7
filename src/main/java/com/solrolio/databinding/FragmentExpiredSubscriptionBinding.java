/*
 * Binds the fragment_expired_subscription layout to its two buttons, closeBtn and
 * manageAccountBtn. inflate creates the tree from that layout and delegates to bind, which finds
 * both buttons under the root and only then builds the binding, so both fields are non-null. If
 * either button is absent, bind throws a NullPointerException naming that ID.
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

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_expired_subscription.xml. */
public final class FragmentExpiredSubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton closeBtn;

    @NonNull
    public final MaterialButton manageAccountBtn;

    private FragmentExpiredSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton closeBtn,
            @NonNull MaterialButton manageAccountBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.manageAccountBtn = manageAccountBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpiredSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: no parent supplies layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpiredSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view, which is what
        // bind needs. Attaching is done by hand on the next lines, and a null parent there would
        // throw.
        View root = inflater.inflate(R.layout.fragment_expired_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpiredSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // closeBtn is checked first, so if both buttons are absent the error reports closeBtn.
        missingId: {
            id = R.id.closeBtn;
            MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.manageAccountBtn;
            MaterialButton manageAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (manageAccountBtn == null) {
                break missingId;
            }

            return new FragmentExpiredSubscriptionBinding((ConstraintLayout) rootView,
                    closeBtn,
                    manageAccountBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
