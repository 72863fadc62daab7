/*
 * Turns the delete-profile layout into one object with a typed reference to each required view.
 * Either inflate method builds the view tree from R.layout.fragment_delete_profile and passes its
 * root to bind. bind looks up five children by ID and stops at the first one that is absent by
 * throwing. Because of that, every binding it returns holds all six references, the root included,
 * and none of them is null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_delete_profile.xml. */
public final class FragmentDeleteProfileBinding implements ViewBinding {
    /**
     * This field stays private and is reached only through getRoot, which returns it as the
     * ConstraintLayout that bind cast it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton keepButton;

    @NonNull
    public final ConstraintLayout ownerInfoLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * The constructor is private, so bind is the only way to make an instance, and bind passes
     * only views it has already checked for null.
     */
    private FragmentDeleteProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton deleteButton,
            @NonNull MaterialButton keepButton,
            @NonNull ConstraintLayout ownerInfoLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.keepButton = keepButton;
        this.ownerInfoLayout = ownerInfoLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so the root gets layout params
     * built for that parent but is not added yet. Adding is a separate step. attachToParent true
     * needs a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw below. id is
        // set before every lookup, so after a break it still holds the ID that was missing.
        missingId: {
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.keepButton;
            MaterialButton keepButton = ViewBindings.findChildViewById(rootView, id);
            if (keepButton == null) {
                break missingId;
            }
            id = R.id.ownerInfoLayout;
            ConstraintLayout ownerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownerInfoLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast needs the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new FragmentDeleteProfileBinding((ConstraintLayout) rootView,
                    deleteButton,
                    keepButton,
                    ownerInfoLayout,
                    scrollView,
                    toolbar);
        }
        // For example, if the keep button is absent, id still holds R.id.keepButton.
        // getResourceName turns it into a package:type/entry name, and the exception message ends
        // with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
