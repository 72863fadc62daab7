/*
 * Gives typed access to the manual clock-in permission layout: its ConstraintLayout root and the
 * one RecyclerView inside it. Both inflate overloads end in bind, and bind can also be called
 * directly on a hierarchy that already exists. bind looks the RecyclerView up, throws if it is
 * absent, and only then builds the holder, so any binding it returns has non-null fields that are
 * never reassigned.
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

import com.solrolio.R;

/** Binding of fragment_onboarding_manual_clock_in_permission.xml. */
public final class FragmentOnboardingManualClockInPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved by bind from R.id.permissionRV beneath the root, and guaranteed non-null before the
     * constructor runs.
     */
    @NonNull
    public final RecyclerView permissionRV;

    private FragmentOnboardingManualClockInPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView permissionRV) {
        this.rootView = rootView;
        this.permissionRV = permissionRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingManualClockInPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingManualClockInPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and a non-null parent only supplies layout params. Attaching is done
        // afterwards by addView, which throws NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_onboarding_manual_clock_in_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingManualClockInPermissionBinding bind(@NonNull View rootView) {
        int id = R.id.permissionRV;
        RecyclerView permissionRV = ViewBindings.findChildViewById(rootView, id);
        // A missing child is reported by the id's resource name, looked up through the root's
        // Resources, rather than by the raw integer.
        if (permissionRV == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after the lookup succeeds, so a root that is not a ConstraintLayout
        // fails here with ClassCastException.
        return new FragmentOnboardingManualClockInPermissionBinding((ConstraintLayout) rootView, permissionRV);
    }
}
