/*
 * Binds dialog_background_location_permission, whose root is a LinearLayout holding allow and
 * not-now buttons. inflate creates the view tree and passes it to bind. bind finds both buttons by
 * id and throws naming the first one missing, so a returned binding has both buttons set.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of dialog_background_location_permission.xml. */
public final class DialogBackgroundLocationPermissionBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so getRoot returns a LinearLayout rather than a ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton allowBtn;

    @NonNull
    public final MaterialButton notNowBtn;

    private DialogBackgroundLocationPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton allowBtn, @NonNull MaterialButton notNowBtn) {
        this.rootView = rootView;
        this.allowBtn = allowBtn;
        this.notNowBtn = notNowBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the class's only inflate method, so callers always pass parent and attachToParent
     * explicitly, using null and false for a detached root.
     */
    @NonNull
    public static DialogBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.dialog_background_location_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
        int id;
        // If allowBtn is found but notNowBtn is not, the break leaves id as R.id.notNowBtn for the
        // message.
        missingId: {
            id = R.id.allowBtn;
            MaterialButton allowBtn = ViewBindings.findChildViewById(rootView, id);
            if (allowBtn == null) {
                break missingId;
            }
            id = R.id.notNowBtn;
            MaterialButton notNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (notNowBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new DialogBackgroundLocationPermissionBinding((LinearLayout) rootView, allowBtn, notNowBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
