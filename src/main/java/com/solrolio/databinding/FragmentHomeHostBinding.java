/*
 * Binds the fragment_home_host layout to a FragmentContainerView and a ConstructionNavigationBar.
 * inflate creates the tree and passes its root to bind. bind requires both views to be present and
 * the root to be a ConstraintLayout before it builds the binding, and a missing view throws a
 * NullPointerException naming its ID.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.solrolio.view.customView.navigationBar.ConstructionNavigationBar;

/** Binding of fragment_home_host.xml. */
public final class FragmentHomeHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the layout ID nav_host; the field name is its camel-case form, so a search for
     * navHost will not find the ID in the layout.
     */
    @NonNull
    public final FragmentContainerView navHost;

    @NonNull
    public final ConstructionNavigationBar navigationBar;

    private FragmentHomeHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHost,
            @NonNull ConstructionNavigationBar navigationBar) {
        this.rootView = rootView;
        this.navHost = navHost;
        this.navigationBar = navigationBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when attaching, so root stays the layout's own top view;
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeHostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // nav_host is checked before navigationBar, so with both missing the error names
            // nav_host.
            id = R.id.nav_host;
            FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }
            id = R.id.navigationBar;
            ConstructionNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            return new FragmentHomeHostBinding((ConstraintLayout) rootView, navHost, navigationBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
