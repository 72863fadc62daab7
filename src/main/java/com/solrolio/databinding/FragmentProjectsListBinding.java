/*
 * Binds the projects list layout, R.layout.fragment_projects_list, to ten typed child views plus
 * its ConstraintLayout root. They are a search field with its layout, a filter icon, a hint view,
 * an active-project card, a refresh layout, a swipe layout, a recycler, a shimmer placeholder and
 * an empty-list view. inflate creates the tree and hands the root to bind, and bind may also be
 * called on a root inflated elsewhere. bind finds every child by id in a fixed order and builds
 * the instance only when none is missing; otherwise it throws a NullPointerException naming the
 * first absent id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrolio.R;
import com.solrolio.view.customView.emptyListView.EmptyListView;
import com.solrolio.view.customView.headOffice.HeadOfficeHintView;
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;
import com.solrolio.view.customView.swipeRecycler.SwipeLayout;

/** Binding of fragment_projects_list.xml. */
public final class FragmentProjectsListBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view a host displays; the public fields point to views inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProjectSwipeCardView activeUserProject;

    @NonNull
    public final EmptyListView emptyView;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final HeadOfficeHintView headOfficeHint;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextInputEditText searchET;

    @NonNull
    public final TextInputLayout searchLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final RecyclerView swipeRecyclerView;

    /**
     * Private, so the only way to an instance is bind, which passes only views it has found; every
     * public field is therefore non-null.
     */
    private FragmentProjectsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProjectSwipeCardView activeUserProject,
            @NonNull EmptyListView emptyView,
            @NonNull AppCompatImageView filterIcon,
            @NonNull HeadOfficeHintView headOfficeHint,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextInputEditText searchET,
            @NonNull TextInputLayout searchLayout,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SwipeLayout swipeLayout,
            @NonNull RecyclerView swipeRecyclerView) {
        this.rootView = rootView;
        this.activeUserProject = activeUserProject;
        this.emptyView = emptyView;
        this.filterIcon = filterIcon;
        this.headOfficeHint = headOfficeHint;
        this.refreshLayout = refreshLayout;
        this.searchET = searchET;
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        this.swipeLayout = swipeLayout;
        this.swipeRecyclerView = swipeRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller places getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout parameters, and attachToParent is
        // handled by addView below. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_projects_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectsListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any lookup jump past the return to the throw. id is updated
        // before each search, so it holds the id that failed.
        missingId: {
            id = R.id.activeUserProject;
            ProjectSwipeCardView activeUserProject = ViewBindings.findChildViewById(rootView, id);
            if (activeUserProject == null) {
                break missingId;
            }
            // Order matters for reporting. If both emptyView and searchET are missing, emptyView
            // is searched first, so the error names R.id.emptyView and no later id is searched.
            id = R.id.emptyView;
            EmptyListView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.filterIcon;
            AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }
            id = R.id.headOfficeHint;
            HeadOfficeHintView headOfficeHint = ViewBindings.findChildViewById(rootView, id);
            if (headOfficeHint == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.swipeLayout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            id = R.id.swipeRecyclerView;
            RecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRecyclerView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded. The unchecked cast needs the layout
            // root to be a ConstraintLayout, or a ClassCastException follows.
            return new FragmentProjectsListBinding((ConstraintLayout) rootView,
                    activeUserProject,
                    emptyView,
                    filterIcon,
                    headOfficeHint,
                    refreshLayout,
                    searchET,
                    searchLayout,
                    shimmerLayout,
                    swipeLayout,
                    swipeRecyclerView);
        }
        // Converts the id of the failed lookup into its resource name, so the message reads as the
        // layout's view id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
