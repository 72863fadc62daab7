/*
 * Binds the project search layout, R.layout.fragment_project_search, to typed fields for a search
 * field and its text input layout, an empty-list view, two shimmer layouts and a recycler. inflate
 * creates the tree and passes its root to bind. bind finds each child by id under that root and
 * builds the instance only after all six are found. A missing view stops the search at once and
 * raises a NullPointerException carrying that view's resource name.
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
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;
import com.solrolio.view.customView.emptyListView.EmptyListView;

/** Binding of fragment_project_search.xml. */
public final class FragmentProjectSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view a host displays; the public fields point to views inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyListView emptyView;

    /**
     * innerShimmer and shimmerLayout share a type but come from separate ids, so each must exist
     * on its own for bind to succeed.
     */
    @NonNull
    public final ShimmerFrameLayout innerShimmer;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final TextInputLayout searchIL;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView swipeRecyclerView;

    /**
     * Private, so an instance comes only from bind after all six lookups returned non-null views.
     */
    private FragmentProjectSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyListView emptyView,
            @NonNull ShimmerFrameLayout innerShimmer,
            @NonNull TextInputEditText searchET,
            @NonNull TextInputLayout searchIL,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RecyclerView swipeRecyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.innerShimmer = innerShimmer;
        this.searchET = searchET;
        this.searchIL = searchIL;
        this.shimmerLayout = shimmerLayout;
        this.swipeRecyclerView = swipeRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only guides layout parameters here, and attaching happens below.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_project_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the listed order and each assigns id first. If searchIL is missing, id
        // ends as R.id.searchIL after three successful lookups, and shimmerLayout and
        // swipeRecyclerView are skipped.
        missingId: {
            id = R.id.emptyView;
            EmptyListView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.innerShimmer;
            ShimmerFrameLayout innerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (innerShimmer == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchIL;
            TextInputLayout searchIL = ViewBindings.findChildViewById(rootView, id);
            if (searchIL == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.swipeRecyclerView;
            RecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRecyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a root of any other type
            // fails here with a ClassCastException.
            return new FragmentProjectSearchBinding((ConstraintLayout) rootView,
                    emptyView,
                    innerShimmer,
                    searchET,
                    searchIL,
                    shimmerLayout,
                    swipeRecyclerView);
        }
        // getResourceName turns the numeric id left by the break into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
