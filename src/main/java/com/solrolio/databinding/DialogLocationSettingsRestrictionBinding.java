/*
 * Exposes the single settingsButton of the dialog_location_settings_restriction layout together
 * with its ConstraintLayout root. inflate builds the layout and passes the root to bind, which
 * finds the button or throws.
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

/** Binding of dialog_location_settings_restriction.xml. */
public final class DialogLocationSettingsRestrictionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton settingsButton;

    /**
     * Private; bind calls it only after the button lookup succeeds.
     */
    private DialogLocationSettingsRestrictionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton settingsButton) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationSettingsRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationSettingsRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root is what comes back; addView runs only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_location_settings_restriction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocationSettingsRestrictionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required view, id can only be R.id.settingsButton when the error path runs.
            id = R.id.settingsButton;
            MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new DialogLocationSettingsRestrictionBinding((ConstraintLayout) rootView, settingsButton);
        }
        // Turns the id into its resource name so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
