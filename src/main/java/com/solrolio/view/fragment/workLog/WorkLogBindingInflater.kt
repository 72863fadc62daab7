/*
 * Inflates the work-log layout and builds a FragmentWorkLogBinding from the root view and its
 * children. A nested req helper finds each child by resource ID. The first child that is missing
 * throws NullPointerException with that ID's resource name, and no binding is returned. Some
 * lookups only check that a view is there and keep nothing. Every other view that is found goes to
 * the binding constructor in a fixed positional order.
 */
package com.solrolio.view.fragment.workLog

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solrolio.databinding.FragmentWorkLogBinding
import app.binding.LinearPanelBinding

import com.solrolio.view.customView.earningsHeaderView.EarningsHeaderView
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView
import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator
import com.facebook.shimmer.ShimmerFrameLayout

object WorkLogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWorkLogBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): FragmentWorkLogBinding {
        // The view is always inflated unattached. A non-null root still supplies its layout
        // params, and attaching is left to the next line.
        val view = inflater.inflate(2131558631, root, false)
        // When attach is true, root must be non-null, or the !! throws NullPointerException.
        if (attach) root!!.addView(view)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> req(@IdRes idRes: Int): T =
            ViewBindings.findChildViewById<T>(view, idRes)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(idRes))

        val fabRoot = req<FloatingExpandableActionButton>(2131362173)
        // Checked only for presence; this Barrier is not kept, like the views found on the other
        // lines whose results are not stored.
        req<Barrier>(2131362288)
        val earningsHeader = req<EarningsHeaderView>(2131362725)
        // This child is looked up as a plain View and then cast, so a child of another type fails
        // with ClassCastException rather than the missing-view message. The LinearLayoutCompat is
        // then wrapped in a LinearPanelBinding.
        val payPeriodPanel = LinearPanelBinding(req<View>(2131362796) as LinearLayoutCompat)
        val procOverlay = req<Group>(2131362797)
        val pageIndicator = req<ScrollingPagerIndicator>(2131362799)
        val recyclerView = req<RecyclerView>(2131362810)
        val editCloseBtn = req<AppCompatImageView>(2131362935)
        val shimmerBg = req<ShimmerFrameLayout>(2131363115)
        req<LinearLayoutCompat>(2131363117)
        val payPeriodSel = req<SelectPayPeriodView>(2131363436)
        val headerTitle = req<AppCompatTextView>(2131363480)
        val closeIcon = req<AppCompatImageView>(2131363787)
        val headerDivider = req<View>(2131363836)
        req<Guideline>(2131363876)
        val shimmerContent = req<ShimmerFrameLayout>(2131363877)
        val swipeRefresh = req<SwipeRefreshLayout>(2131363950)
        req<Barrier>(2131364071)
        val secondRecyclerView = req<RecyclerView>(2131364225)

        // The inflated root is cast to ConstraintLayout, so the layout's top view must be one. The
        // arguments are positional, so their order must match the binding constructor's
        // parameters.
        return FragmentWorkLogBinding(
            view as ConstraintLayout,
            fabRoot,
            earningsHeader,
            payPeriodPanel,
            procOverlay,
            pageIndicator,
            recyclerView,
            editCloseBtn,
            shimmerBg,
            payPeriodSel,
            headerTitle,
            closeIcon,
            headerDivider,
            shimmerContent,
            swipeRefresh,
            secondRecyclerView,
        )
    }
}
