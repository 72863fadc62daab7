/*
 * Gives typed access to the fifteen child views of the project details layout, among them a map
 * fragment container, a punch list RecyclerView, two shimmer placeholders and several
 * project-specific custom views. Both inflate overloads create R.layout.fragment_project_details
 * and pass the root to bind. bind resolves every child by id in a fixed order and returns a
 * binding only when all fifteen are found. Otherwise it throws a NullPointerException naming the
 * first missing view. The private constructor just stores the views, so every field of a returned
 * instance is non-null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.project.ProjectActionLineView;
import com.solrolio.view.customView.project.ProjectClockInOutActionView;
import com.solrolio.view.customView.project.ProjectDetailsHeaderView;
import com.solrolio.view.customView.totalTimeBudgetCardView.TotalTimeAndCostCardView;

/** Binding of fragment_project_details.xml. */
public final class FragmentProjectDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the layout id map_container. It is the first constructor argument after the root
     * but the ninth lookup in bind.
     */
    @NonNull
    public final FragmentContainerView mapContainer;

    @NonNull
    public final ProjectActionLineView actionLineView;

    @NonNull
    public final FloatingExpandableActionButton addTimeBtn;

    @NonNull
    public final MaterialTextView captionTitle;

    @NonNull
    public final ProjectClockInOutActionView clockInOutView;

    /**
     * Same type as contentLayout, so the two differ only by id; swapping them in the constructor
     * call would still compile.
     */
    @NonNull
    public final ConstraintLayout companyCamIntegrationBanner;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView evsaRiaCard;

    @NonNull
    public final ProjectDetailsHeaderView headerView;

    /**
     * Typed only as View, so bind accepts any view type for this id, and callers must cast to
     * reach subclass methods.
     */
    @NonNull
    public final View mapOverlayView;

    @NonNull
    public final RecyclerView punchRV;

    /**
     * shimmerFrame and shimmerLayout share a type but come from different ids, so each field holds
     * its own ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TotalTimeAndCostCardView totalTimeBudgetView;

    /**
     * Takes views in field order, not in bind's lookup order, and assumes every argument is
     * non-null because bind checks each one first. Several parameters share a type: two
     * ConstraintLayouts, two ShimmerFrameLayouts and two MaterialTextViews. Because of that, a
     * misordered argument would compile and still bind the wrong view, so a new view's parameter,
     * assignment and place in bind's argument list must stay aligned.
     */
    private FragmentProjectDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mapContainer,
            @NonNull ProjectActionLineView actionLineView,
            @NonNull FloatingExpandableActionButton addTimeBtn,
            @NonNull MaterialTextView captionTitle,
            @NonNull ProjectClockInOutActionView clockInOutView,
            @NonNull ConstraintLayout companyCamIntegrationBanner,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialCardView evsaRiaCard,
            @NonNull ProjectDetailsHeaderView headerView,
            @NonNull View mapOverlayView,
            @NonNull RecyclerView punchRV,
            @NonNull ShimmerFrameLayout shimmerFrame,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull MaterialTextView subtitleText,
            @NonNull TotalTimeAndCostCardView totalTimeBudgetView) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.actionLineView = actionLineView;
        this.addTimeBtn = addTimeBtn;
        this.captionTitle = captionTitle;
        this.clockInOutView = clockInOutView;
        this.companyCamIntegrationBanner = companyCamIntegrationBanner;
        this.contentLayout = contentLayout;
        this.evsaRiaCard = evsaRiaCard;
        this.headerView = headerView;
        this.mapOverlayView = mapOverlayView;
        this.punchRV = punchRV;
        this.shimmerFrame = shimmerFrame;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.totalTimeBudgetView = totalTimeBudgetView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false because true would return the parent, and bind would
        // then search the wrong view. parent still supplies layout params, and the addView below
        // attaches the root only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Fifteen lookups run in this order, and the first that returns null breaks out with id
        // still set to its target. Example: if the layout lacked both headerView and punchRV, the
        // lookups from actionLineView through evsaRiaCard succeed, headerView returns null, and
        // the error names headerView; punchRV is never searched.
        missingId: {
            id = R.id.actionLineView;
            ProjectActionLineView actionLineView = ViewBindings.findChildViewById(rootView, id);
            if (actionLineView == null) {
                break missingId;
            }
            id = R.id.addTimeBtn;
            // Each assignment also casts the found view to the declared custom type; a view of
            // another class under this id throws ClassCastException rather than the missing-view
            // error.
            FloatingExpandableActionButton addTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTimeBtn == null) {
                break missingId;
            }
            id = R.id.captionTitle;
            MaterialTextView captionTitle = ViewBindings.findChildViewById(rootView, id);
            if (captionTitle == null) {
                break missingId;
            }
            id = R.id.clockInOutView;
            ProjectClockInOutActionView clockInOutView = ViewBindings.findChildViewById(rootView, id);
            if (clockInOutView == null) {
                break missingId;
            }
            id = R.id.companyCamIntegrationBanner;
            ConstraintLayout companyCamIntegrationBanner = ViewBindings.findChildViewById(rootView, id);
            if (companyCamIntegrationBanner == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.evsaRiaCard;
            MaterialCardView evsaRiaCard = ViewBindings.findChildViewById(rootView, id);
            if (evsaRiaCard == null) {
                break missingId;
            }
            id = R.id.headerView;
            ProjectDetailsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Uses the snake_case resource id. Renaming that id in the layout requires the same
            // change here, or this lookup fails.
            id = R.id.map_container;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }
            id = R.id.mapOverlayView;
            View mapOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (mapOverlayView == null) {
                break missingId;
            }
            id = R.id.punchRV;
            RecyclerView punchRV = ViewBindings.findChildViewById(rootView, id);
            if (punchRV == null) {
                break missingId;
            }
            id = R.id.shimmerFrame;
            ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.totalTimeBudgetView;
            TotalTimeAndCostCardView totalTimeBudgetView = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeBudgetView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The arguments follow the
            // constructor's parameter order, with mapContainer placed ahead of actionLineView. The
            // root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentProjectDetailsBinding((ConstraintLayout) rootView,
                    mapContainer,
                    actionLineView,
                    addTimeBtn,
                    captionTitle,
                    clockInOutView,
                    companyCamIntegrationBanner,
                    contentLayout,
                    evsaRiaCard,
                    headerView,
                    mapOverlayView,
                    punchRV,
                    shimmerFrame,
                    shimmerLayout,
                    subtitleText,
                    totalTimeBudgetView);
        }
        // Turns the id left by the failed lookup into its package:type/entry name for the message.
        // The exception leaves bind and, through it, both inflate overloads.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
