/*
 * Holds references to a time-off policy row's root, a Group, three text views and a switch. It has
 * no inflate or bind; the public constructor stores exactly what the caller passes, without
 * lookups or null checks, so the caller must keep the three MaterialTextView arguments in order.
 */
package com.solrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/** Binding of item_time_off_policy.xml (a time-off policy's row; PeltaTixAdapter looks its views up). */
public final class ItemTimeOffPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group bottomGroup;
    @NonNull
    public final MaterialTextView otherLabelTV;
    @NonNull
    public final MaterialSwitch policySwitch;
    @NonNull
    public final MaterialTextView policyTitleTV;
    @NonNull
    public final MaterialTextView payTypeTV;

    /**
     * otherLabelTV, policyTitleTV and payTypeTV share a type, so swapping them compiles but binds
     * the wrong views.
     */
    public ItemTimeOffPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottomGroup,
            @NonNull MaterialTextView otherLabelTV, @NonNull MaterialSwitch policySwitch,
            @NonNull MaterialTextView policyTitleTV, @NonNull MaterialTextView payTypeTV) {
        this.rootView = rootView;
        this.bottomGroup = bottomGroup;
        this.otherLabelTV = otherLabelTV;
        this.policySwitch = policySwitch;
        this.policyTitleTV = policyTitleTV;
        this.payTypeTV = payTypeTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
