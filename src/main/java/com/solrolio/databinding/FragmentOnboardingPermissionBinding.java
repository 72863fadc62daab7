/*
 * Binds the onboarding permission screen: a ConstraintLayout root with two buttons, three text
 * views and an image view, all held in final fields. Callers reach bind through either inflate
 * overload, or call it directly on an existing hierarchy. bind looks the six children up one at a
 * time in a fixed order and stops at the first one that is absent. It then raises a
 * NullPointerException naming that view, so any binding it returns has every field non-null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of fragment_onboarding_permission.xml. */
public final class FragmentOnboardingPermissionBinding implements ViewBinding {
    /**
     * The top-level view of the layout; it is private and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final MaterialTextView descriptionTV;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final MaterialTextView permissionNameTV;

    @NonNull
    public final MaterialButton requestPermissionBtn;

    @NonNull
    public final MaterialTextView titleTV;

    private FragmentOnboardingPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmBtn,
            @NonNull MaterialTextView descriptionTV,
            @NonNull AppCompatImageView iconIV,
            @NonNull MaterialTextView permissionNameTV,
            @NonNull MaterialButton requestPermissionBtn,
            @NonNull MaterialTextView titleTV) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.descriptionTV = descriptionTV;
        this.iconIV = iconIV;
        this.permissionNameTV = permissionNameTV;
        this.requestPermissionBtn = requestPermissionBtn;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent-generated layout
        // params, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false regardless of the flag makes inflate return the layout's root instead of
        // the parent. When attachment is requested it happens through addView, which needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_onboarding_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingPermissionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when control leaves the labeled block by break it still
        // names the one view that was not found.
        int id;
        // The block is left either by the return once all six views are found, or by break
        // missingId on the first null, which skips the constructor and drops to the error path
        // below.
        missingId: {
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }
            id = R.id.descriptionTV;
            MaterialTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTV == null) {
                break missingId;
            }
            id = R.id.iconIV;
            AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
            if (iconIV == null) {
                break missingId;
            }
            id = R.id.permissionNameTV;
            MaterialTextView permissionNameTV = ViewBindings.findChildViewById(rootView, id);
            if (permissionNameTV == null) {
                break missingId;
            }
            id = R.id.requestPermissionBtn;
            MaterialButton requestPermissionBtn = ViewBindings.findChildViewById(rootView, id);
            if (requestPermissionBtn == null) {
                break missingId;
            }
            id = R.id.titleTV;
            MaterialTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The root cast comes last. A root of another type raises ClassCastException, but only
            // when every child was found.
            return new FragmentOnboardingPermissionBinding((ConstraintLayout) rootView,
                    confirmBtn,
                    descriptionTV,
                    iconIV,
                    permissionNameTV,
                    requestPermissionBtn,
                    titleTV);
        }
        // Example: if descriptionTV is absent, the break fires with id equal to
        // R.id.descriptionTV, the message carries that id's resource name, and iconIV and the
        // later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
