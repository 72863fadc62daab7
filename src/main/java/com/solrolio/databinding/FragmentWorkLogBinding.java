/*
 * Holds references to the work-log screen's views under a ConstraintLayout root: fifteen fields
 * besides the root, one of which, progressLayer, is a nested LinearPanelBinding. Unlike the
 * bindings that inflate themselves, this class has no inflate or bind method. Instances come only
 * from its public constructor, which stores whatever it is given.
 */
package com.solrolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.LinearPanelBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solrolio.view.customView.earningsHeaderView.EarningsHeaderView;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView;
import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator;

/** Binding of fragment_work_log.xml; WorkLogBindingInflater looks the views up and builds it. */
public final class FragmentWorkLogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingExpandableActionButton addTimeBtn;

    @NonNull
    public final EarningsHeaderView earningHeaderView;

    /**
     * A nested binding, not a view; its fields reach the views of the included panel.
     */
    @NonNull
    public final LinearPanelBinding progressLayer;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides the employee header views together.
     */
    @NonNull
    public final Group employeeHeaderGroup;

    @NonNull
    public final ScrollingPagerIndicator employeeIndicator;

    @NonNull
    public final RecyclerView employeeRV;

    @NonNull
    public final AppCompatImageView exportBtn;

    /**
     * One of two ShimmerFrameLayout fields; this one and shimmerWorkLogLayout are separate views
     * and each must be handled on its own.
     */
    @NonNull
    public final ShimmerFrameLayout initialLoadingShimmerLayout;

    @NonNull
    public final SelectPayPeriodView ownerEmptyStateLayer;

    @NonNull
    public final AppCompatTextView periodTV;

    @NonNull
    public final AppCompatImageView searchBtn;

    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    @NonNull
    public final View selectPeriodBtn;

    @NonNull
    public final ShimmerFrameLayout shimmerWorkLogLayout;

    @NonNull
    public final SwipeRefreshLayout swipeToRefreshListLayer;

    @NonNull
    public final RecyclerView workLogRV;

    public FragmentWorkLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingExpandableActionButton addTimeBtn,
            @NonNull EarningsHeaderView earningHeaderView,
            @NonNull LinearPanelBinding progressLayer,
            @NonNull Group employeeHeaderGroup,
            @NonNull ScrollingPagerIndicator employeeIndicator,
            @NonNull RecyclerView employeeRV,
            @NonNull AppCompatImageView exportBtn,
            @NonNull ShimmerFrameLayout initialLoadingShimmerLayout,
            @NonNull SelectPayPeriodView ownerEmptyStateLayer,
            @NonNull AppCompatTextView periodTV,
            @NonNull AppCompatImageView searchBtn,
            @NonNull View selectPeriodBtn,
            @NonNull ShimmerFrameLayout shimmerWorkLogLayout,
            @NonNull SwipeRefreshLayout swipeToRefreshListLayer,
            @NonNull RecyclerView workLogRV) {
        this.rootView = rootView;
        this.addTimeBtn = addTimeBtn;
        this.earningHeaderView = earningHeaderView;
        this.progressLayer = progressLayer;
        this.employeeHeaderGroup = employeeHeaderGroup;
        this.employeeIndicator = employeeIndicator;
        this.employeeRV = employeeRV;
        this.exportBtn = exportBtn;
        this.initialLoadingShimmerLayout = initialLoadingShimmerLayout;
        this.ownerEmptyStateLayer = ownerEmptyStateLayer;
        this.periodTV = periodTV;
        this.searchBtn = searchBtn;
        this.selectPeriodBtn = selectPeriodBtn;
        this.shimmerWorkLogLayout = shimmerWorkLogLayout;
        this.swipeToRefreshListLayer = swipeToRefreshListLayer;
        this.workLogRV = workLogRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
