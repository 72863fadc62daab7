/*
 * Collects the views of an earnings screen rooted in a ConstraintLayout: a header, a pay period
 * selector, two shimmer placeholders, two RecyclerViews, a pager indicator, a swipe-to-refresh
 * container, an expandable floating button and more. Only a constructor and getRoot are defined,
 * so every view, plus a nested binding for an included layout, must be passed in already resolved.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.earningsHeaderView.EarningsHeaderView;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView;
import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class EarningsScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EarningsHeaderView earningsHeader;

    /**
     * A nested binding rather than a View; its own root and children are reached through it.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ShimmerFrameLayout secondShimmerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FloatingExpandableActionButton fab;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation to the views it references
     * rather than holding children.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View overlay;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final SelectPayPeriodView payPeriodSelector;

    /**
     * Parameters follow a different order from the fields, with fab second and listView last.
     * Three pairs share a type (two AppCompatImageViews, two ShimmerFrameLayouts, two
     * RecyclerViews), so a swap within a pair still compiles and silently binds the wrong view.
     */
    public EarningsScreenBinding(@NonNull ConstraintLayout root,
            @NonNull FloatingExpandableActionButton fab,
            @NonNull EarningsHeaderView earningsHeader,
            @NonNull IncludedLayoutBinding includedLayout,
            @NonNull Group group, @NonNull ScrollingPagerIndicator pagerIndicator,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView iconView,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SelectPayPeriodView payPeriodSelector,
            @NonNull AppCompatTextView textView, @NonNull AppCompatImageView imageView,
            @NonNull View overlay, @NonNull ShimmerFrameLayout secondShimmerLayout,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView listView) {
        this.root = root;
        this.earningsHeader = earningsHeader;
        this.includedLayout = includedLayout;
        this.fab = fab;
        this.group = group;
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.shimmerLayout = shimmerLayout;
        this.payPeriodSelector = payPeriodSelector;
        this.textView = textView;
        this.imageView = imageView;
        this.overlay = overlay;
        this.secondShimmerLayout = secondShimmerLayout;
        this.swipeRefresh = swipeRefresh;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
