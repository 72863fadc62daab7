/*
 * Wraps the project selection layout, whose root ConstraintLayout holds an expandable floating
 * action button, an empty-list view, a list, a search field, a shimmer placeholder and a custom
 * toolbar. inflate creates the views from the layout resource and passes the root to bind. bind
 * can also be called directly on a view tree built elsewhere. It checks six IDs in turn and either
 * returns a binding with every field set or throws naming the first ID it could not resolve.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.solrolio.R;
import com.solrolio.view.customView.emptyListView.EmptyListView;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_select_project.xml. */
public final class FragmentSelectProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingExpandableActionButton addProjectBtn;

    /**
     * Required like every other field: bind fails if the layout lacks this view, whether or not it
     * is ever shown.
     */
    @NonNull
    public final EmptyListView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentSelectProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingExpandableActionButton addProjectBtn,
            @NonNull EmptyListView emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextInputEditText searchET,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.addProjectBtn = addProjectBtn;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchET = searchET;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach here, because the explicit addView below does the
        // attaching. The parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectProjectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go from addProjectBtn to toolbar. A null result breaks to the throw with id
        // naming that view. For example, a layout lacking recyclerView reports recyclerView even
        // though the two views before it were found.
        missingId: {
            id = R.id.addProjectBtn;
            FloatingExpandableActionButton addProjectBtn = ViewBindings.findChildViewById(rootView, id);
            if (addProjectBtn == null) {
                break missingId;
            }
            id = R.id.emptyView;
            EmptyListView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All six lookups have succeeded at this point. The cast still requires the root to be
            // a ConstraintLayout.
            return new FragmentSelectProjectBinding((ConstraintLayout) rootView,
                    addProjectBtn,
                    emptyView,
                    recyclerView,
                    searchET,
                    shimmerLayout,
                    toolbar);
        }
        // Resolves the integer ID to its resource name, so the exception text identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
