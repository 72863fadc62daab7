/*
 * Holds the views of a project list screen in one ConstraintLayout. These are a search field with
 * its layout, a filter icon, an info banner, a project card, a pull-to-refresh container, a
 * shimmer placeholder, an empty-list view and a swipe-menu RecyclerView. Only the constructor
 * fills the fields, so every view must be supplied by the caller. getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrolio.view.customView.emptyListView.EmptyListView;
import com.solrolio.view.customView.headOffice.InfoBannerView;
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView;
import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class ProjectListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProjectSwipeCardView projectCard;

    @NonNull
    public final EmptyListView emptyList;

    @NonNull
    public final AppCompatImageView filterIcon;

    @NonNull
    public final InfoBannerView infoBanner;

    /**
     * SwipeRefreshLayout shows its spinner until setRefreshing(false) is called. Any code that
     * starts a refresh through it must clear that state when loading ends.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout searchLayout;

    /**
     * ShimmerFrameLayout animates its children as a loading placeholder only while its shimmer is
     * started. Stopping it and changing visibility is up to the code that uses this binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    /**
     * The caller must pass each view in parameter order. Because the types differ, most mix-ups
     * fail to compile, but searchInput and searchLayout must still match.
     */
    public ProjectListBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ProjectSwipeCardView projectCard,
            @NonNull EmptyListView emptyList,
            @NonNull AppCompatImageView filterIcon,
            @NonNull InfoBannerView infoBanner,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextInputEditText searchInput,
            @NonNull TextInputLayout searchLayout,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SwipeMenuRecyclerView recyclerView
    ) {
        this.root = root;
        this.projectCard = projectCard;
        this.emptyList = emptyList;
        this.filterIcon = filterIcon;
        this.infoBanner = infoBanner;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
