/*
 * Binds the permission screen's layout, R.layout.fragment_project_permission, to typed references
 * for a logo image, two buttons and a recycler. A caller either inflates through this class or
 * passes an already inflated root to bind. bind succeeds only when all four child views exist, so
 * no field is ever left null. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_project_permission.xml. */
public final class FragmentProjectPermissionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the given root to ConstraintLayout, so
     * a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView logoIV;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final RecyclerView permissionRV;

    @NonNull
    public final MaterialButton skipBtn;

    /**
     * Private, so the only way to get an instance is bind, and only after every lookup has
     * returned a view.
     */
    private FragmentProjectPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView logoIV,
            @NonNull MaterialButton nextBtn,
            @NonNull RecyclerView permissionRV,
            @NonNull MaterialButton skipBtn) {
        this.rootView = rootView;
        this.logoIV = logoIV;
        this.nextBtn = nextBtn;
        this.permissionRV = permissionRV;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater fit the root's layout parameters to it, while attaching
        // is left to the next step. attachToParent true with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_project_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the first missing view. With
        // nextBtn absent, logoIV is found, id ends as R.id.nextBtn, and permissionRV and skipBtn
        // are never searched.
        missingId: {
            id = R.id.logoIV;
            AppCompatImageView logoIV = ViewBindings.findChildViewById(rootView, id);
            if (logoIV == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.permissionRV;
            RecyclerView permissionRV = ViewBindings.findChildViewById(rootView, id);
            if (permissionRV == null) {
                break missingId;
            }
            id = R.id.skipBtn;
            MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            return new FragmentProjectPermissionBinding((ConstraintLayout) rootView,
                    logoIV,
                    nextBtn,
                    permissionRV,
                    skipBtn);
        }
        // Turns the numeric id left by the break into its resource name, so the message names the
        // view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
