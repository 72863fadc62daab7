/*
 * Binds the permission list layout: back and next buttons, a logo image, a RecyclerView and two
 * text views under a ConstraintLayout root. Either inflate overload inflates the layout and passes
 * it to bind, and callers with an already inflated view call bind directly. bind checks the six
 * children in the order back button, description, logo, next button, list, title. On the first
 * absence it throws a NullPointerException carrying that view's resource name, so a returned
 * binding never has a null field.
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
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_permission_list.xml. */
public final class FragmentPermissionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so its absence is reported even when other views are also missing.
     */
    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialTextView descriptionTV;

    @NonNull
    public final AppCompatImageView logoIV;

    @NonNull
    public final MaterialButton nextBtn;

    /**
     * Resolved by R.id.permissionRV, the fifth of the six lookups in bind.
     */
    @NonNull
    public final RecyclerView permissionRV;

    @NonNull
    public final MaterialTextView titleTV;

    private FragmentPermissionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialTextView descriptionTV,
            @NonNull AppCompatImageView logoIV,
            @NonNull MaterialButton nextBtn,
            @NonNull RecyclerView permissionRV,
            @NonNull MaterialTextView titleTV) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.descriptionTV = descriptionTV;
        this.logoIV = logoIV;
        this.nextBtn = nextBtn;
        this.permissionRV = permissionRV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root. Attaching happens only
        // through the explicit addView, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_permission_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionListBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits this block with id still set to the view just searched for; the return
        // inside is reached only when all six lookups succeed.
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.descriptionTV;
            MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTV == null) {
                break missingId;
            }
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
            id = R.id.titleTV;
            MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The root cast runs last. If the top-level element is not a ConstraintLayout it
            // throws ClassCastException, even though every child was found.
            return new FragmentPermissionListBinding((ConstraintLayout) rootView,
                    backBtn,
                    descriptionTV,
                    logoIV,
                    nextBtn,
                    permissionRV,
                    titleTV);
        }
        // Example: if backBtn, descriptionTV and logoIV resolve but nextBtn does not, id is
        // R.id.nextBtn, the message names it, and permissionRV and titleTV are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
