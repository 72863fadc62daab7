/*
 * Wraps the fragment_launch_point layout, which exposes no child views, so the binding holds only
 * its ConstraintLayout root; inflate creates the tree and bind casts and stores it.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.R;

/** Binding of fragment_launch_point.xml. */
public final class FragmentLaunchPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLaunchPointBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLaunchPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLaunchPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachment happens through addView, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_launch_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLaunchPointBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a root that is not
        // a ConstraintLayout fails on the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentLaunchPointBinding((ConstraintLayout) rootView);
    }
}
