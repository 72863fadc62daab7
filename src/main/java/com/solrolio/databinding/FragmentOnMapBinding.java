/*
 * Wraps the fragment_on_map layout: the inflate overloads create its view tree and pass the root
 * to bind. bind looks up the single fragmentContainer child. If that child is absent, bind throws
 * a NullPointerException naming its resource, so a returned binding holds both the
 * ConstraintLayout root and that container.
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

/** Binding of fragment_on_map.xml. */
public final class FragmentOnMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentOnMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so parent only supplies
        // layout params. The root is added afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_on_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new FragmentOnMapBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        // id still holds the lookup that failed, so the message names it, ending in
        // id/fragmentContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
