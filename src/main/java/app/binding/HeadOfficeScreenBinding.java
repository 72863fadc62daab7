/*
 * Groups ten views of a head-office screen: a root and a content constraint layout, an action
 * button, an info banner, an expandable floating button, a divider, a search input, a shimmer
 * layout, a swipe-menu list and a toolbar. Only the constructor builds it, so callers find and
 * pass every view; no lookup or missing-view check happens here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.headOffice.InfoBannerView;
import com.solrolio.view.customView.swipeRecycler.SwipeMenuRecyclerView;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class HeadOfficeScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A second ConstraintLayout, separate from rootLayout; getRoot returns rootLayout, so that is
     * the view to attach, not this one.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final InfoBannerView infoBanner;

    @NonNull
    public final FloatingExpandableActionButton floatingButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputLayout searchInput;

    /**
     * ShimmerFrameLayout animates a shimmer over its children; this class only holds the reference
     * and does not start or stop the effect.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeMenuRecyclerView listView;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * Ten positional arguments, two of them ConstraintLayout; swapping rootLayout and
     * contentLayout compiles but changes what getRoot returns.
     */
    public HeadOfficeScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull InfoBannerView infoBanner,
            @NonNull FloatingExpandableActionButton floatingButton,
            @NonNull View divider,
            @NonNull TextInputLayout searchInput,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull SwipeMenuRecyclerView listView,
            @NonNull DefaultToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.infoBanner = infoBanner;
        this.floatingButton = floatingButton;
        this.divider = divider;
        this.searchInput = searchInput;
        this.shimmerLayout = shimmerLayout;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
