/*
 * Binds layout_projects_map_actions to a typed object holding its ConstraintLayout root and the
 * one child with id searchClickArea. Both inflate overloads end in bind, which throws with that
 * id's resource name if the child is missing.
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

import com.solrolio.R;

/** Binding of layout_projects_map_actions.xml. */
public final class LayoutProjectsMapActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class may carry this id in the layout.
     */
    @NonNull
    public final View searchClickArea;

    private LayoutProjectsMapActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View searchClickArea) {
        this.rootView = rootView;
        this.searchClickArea = searchClickArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProjectsMapActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent for layout params but never attaches the root. addView does that
     * when asked, which needs a non-null parent.
     */
    @NonNull
    public static LayoutProjectsMapActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_projects_map_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProjectsMapActionsBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, but it uses the same labeled-block shape. A null result skips
        // the return and falls through to the throw with id still set to searchClickArea.
        missingId: {
            id = R.id.searchClickArea;
            View searchClickArea = ViewBindings.findChildViewById(rootView, id);
            if (searchClickArea == null) {
                break missingId;
            }

            return new LayoutProjectsMapActionsBinding((ConstraintLayout) rootView, searchClickArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
