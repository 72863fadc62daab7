/*
 * Wraps the inflated fragment_employee_role_settings view tree in one object with a final field
 * for each required child view, so callers use typed fields instead of repeated findViewById
 * calls. Both inflate overloads end in bind. bind resolves every child by resource id and is the
 * only caller of the private constructor, so an instance never exists with a child missing. The
 * layout's root must be a ConstraintLayout, because bind casts it to that type before constructing
 * the binding.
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

import com.google.android.material.card.MaterialCardView;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.solrolio.view.customView.updateRole.UpdateRoleView;
import com.solrolio.view.customView.userRoleConfigSwitchGroupView.UserRoleConfigSwitchGroupView;
import com.solrolio.view.customView.userRoleDescriptionView.UserRoleDescriptionView;

/** Binding of fragment_employee_role_settings.xml. */
public final class FragmentEmployeeRoleSettingsBinding implements ViewBinding {
    /**
     * Private, and handed out only through getRoot, which is the ViewBinding accessor for the
     * whole inflated tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView chooseRoleCard;

    @NonNull
    public final MaterialCardView roleConfigCard;

    @NonNull
    public final UserRoleConfigSwitchGroupView roleConfigSwitch;

    @NonNull
    public final UserRoleDescriptionView roleDescription;

    @NonNull
    public final DefaultToolbar toolbar;

    @NonNull
    public final UpdateRoleView updateRoleCard;

    /**
     * Only bind calls this, and only after it has checked each argument against null, which is
     * what keeps the NonNull annotations on the public fields true.
     */
    private FragmentEmployeeRoleSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView chooseRoleCard,
            @NonNull MaterialCardView roleConfigCard,
            @NonNull UserRoleConfigSwitchGroupView roleConfigSwitch,
            @NonNull UserRoleDescriptionView roleDescription,
            @NonNull DefaultToolbar toolbar,
            @NonNull UpdateRoleView updateRoleCard) {
        this.rootView = rootView;
        this.chooseRoleCard = chooseRoleCard;
        this.roleConfigCard = roleConfigCard;
        this.roleConfigSwitch = roleConfigSwitch;
        this.roleDescription = roleDescription;
        this.toolbar = toolbar;
        this.updateRoleCard = updateRoleCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets no parent, so it has no parent from which to build layout parameters for
     * the root, and the root is left detached.
     */
    @NonNull
    public static FragmentEmployeeRoleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeRoleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters, while the false
        // argument keeps inflate itself from attaching; attaching is decided separately by the
        // flag below.
        View root = inflater.inflate(R.layout.fragment_employee_role_settings, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException. The view is added before bind runs, so if bind then throws,
            // the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeRoleSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the first child that was not found. Lookups run in the order written and stop
        // at the first miss; for example, if roleConfigSwitch is absent, roleDescription, toolbar
        // and updateRoleCard are never searched.
        missingId: {
            id = R.id.chooseRoleCard;
            MaterialCardView chooseRoleCard = ViewBindings.findChildViewById(rootView, id);
            if (chooseRoleCard == null) {
                break missingId;
            }
            id = R.id.roleConfigCard;
            MaterialCardView roleConfigCard = ViewBindings.findChildViewById(rootView, id);
            if (roleConfigCard == null) {
                break missingId;
            }
            id = R.id.roleConfigSwitch;
            UserRoleConfigSwitchGroupView roleConfigSwitch = ViewBindings.findChildViewById(rootView, id);
            if (roleConfigSwitch == null) {
                break missingId;
            }
            id = R.id.roleDescription;
            UserRoleDescriptionView roleDescription = ViewBindings.findChildViewById(rootView, id);
            if (roleDescription == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.updateRoleCard;
            UpdateRoleView updateRoleCard = ViewBindings.findChildViewById(rootView, id);
            if (updateRoleCard == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all six children were found.
            return new FragmentEmployeeRoleSettingsBinding((ConstraintLayout) rootView,
                    chooseRoleCard,
                    roleConfigCard,
                    roleConfigSwitch,
                    roleDescription,
                    toolbar,
                    updateRoleCard);
        }
        // Reached only through a break. getResourceName turns the int id into a name in
        // package:type/entry form, so a missing roleConfigSwitch yields a message ending in
        // id/roleConfigSwitch rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
