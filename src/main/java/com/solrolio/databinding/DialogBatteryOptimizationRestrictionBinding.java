/*
 * Binds dialog_battery_optimization_restriction: a go-to-settings button and a later button under
 * a ConstraintLayout root. inflate passes the new view to bind, which finds both buttons by id, in
 * that order. It either returns a complete binding or throws naming the first button that is
 * absent.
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

/** Binding of dialog_battery_optimization_restriction.xml. */
public final class DialogBatteryOptimizationRestrictionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton goToSettingsBtn;

    @NonNull
    public final MaterialButton laterBtn;

    /**
     * Private; bind constructs it only after both buttons are non-null.
     */
    private DialogBatteryOptimizationRestrictionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton goToSettingsBtn,
            @NonNull MaterialButton laterBtn) {
        this.rootView = rootView;
        this.goToSettingsBtn = goToSettingsBtn;
        this.laterBtn = laterBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatteryOptimizationRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatteryOptimizationRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Even with a parent, inflate does not attach here; the parent just supplies layout
        // params.
        View root = inflater.inflate(R.layout.dialog_battery_optimization_restriction, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatteryOptimizationRestrictionBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the labelled block with id still set, so the return is
        // skipped. For example, id is R.id.laterBtn when only goToSettingsBtn exists.
        missingId: {
            id = R.id.goToSettingsBtn;
            MaterialButton goToSettingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (goToSettingsBtn == null) {
                break missingId;
            }
            id = R.id.laterBtn;
            MaterialButton laterBtn = ViewBindings.findChildViewById(rootView, id);
            if (laterBtn == null) {
                break missingId;
            }

            // ClassCastException results if the root view is not a ConstraintLayout.
            return new DialogBatteryOptimizationRestrictionBinding((ConstraintLayout) rootView,
                    goToSettingsBtn,
                    laterBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
