/*
 * Holds the views of a project layout whose root is a FrameLayout: a header card with name and
 * label texts, several custom project views, a cost card, a RecyclerView, a content frame, a
 * shimmer container and an expandable floating action button. The constructor takes fifteen views
 * in field order and only assigns them, so every lookup and null check happens before it is
 * called. getRoot returns the outer FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.project.ProjectActionLineView;
import com.solrolio.view.customView.project.ProjectClockInOutActionView;
import com.solrolio.view.customView.project.ProjectDetailsHeaderView;
import com.solrolio.view.customView.totalTimeBudgetCardView.TotalTimeAndCostCardView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ProjectDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FloatingExpandableActionButton fabProjectActions;
    @NonNull
    public final MaterialCardView header;
    @NonNull
    public final LinearLayoutCompat textHeader;
    @NonNull
    public final ProjectDetailsHeaderView projectDetailsHeader;
    @NonNull
    public final MaterialTextView projectName;
    @NonNull
    public final MaterialTextView projectLabel;
    @NonNull
    public final View divider1;
    @NonNull
    public final ProjectActionLineView actionLineProject;
    @NonNull
    public final ProjectClockInOutActionView projectQuickAdd;
    @NonNull
    public final MaterialCardView tasksSection;
    /**
     * This RecyclerView shows nothing until the caller sets a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView projectDetailsTabsRecyclerView;
    /**
     * contentProjects shares the FrameLayout type with rootView but is a separate field; getRoot
     * returns rootView, never this one.
     */
    @NonNull
    public final FrameLayout contentProjects;
    /**
     * contentLoading is a ShimmerFrameLayout; the binding holds it and leaves starting, stopping
     * or hiding the shimmer to callers.
     */
    @NonNull
    public final ShimmerFrameLayout contentLoading;
    @NonNull
    public final TotalTimeAndCostCardView costCardView;

    /**
     * Several parameters share a type, such as the two MaterialCardViews, the two
     * MaterialTextViews and the two FrameLayouts, so swapped arguments still compile; callers must
     * keep the field order.
     */
    public ProjectDetailsBinding(
            @NonNull FrameLayout rootView, @NonNull FloatingExpandableActionButton fabProjectActions, @NonNull MaterialCardView header,
            @NonNull LinearLayoutCompat textHeader, @NonNull ProjectDetailsHeaderView projectDetailsHeader, @NonNull MaterialTextView projectName,
            @NonNull MaterialTextView projectLabel, @NonNull View divider1, @NonNull ProjectActionLineView actionLineProject, @NonNull ProjectClockInOutActionView projectQuickAdd,
            @NonNull MaterialCardView tasksSection, @NonNull RecyclerView projectDetailsTabsRecyclerView, @NonNull FrameLayout contentProjects,
            @NonNull ShimmerFrameLayout contentLoading, @NonNull TotalTimeAndCostCardView costCardView
    ) {
        this.rootView = rootView;
        this.fabProjectActions = fabProjectActions;
        this.header = header;
        this.textHeader = textHeader;
        this.projectDetailsHeader = projectDetailsHeader;
        this.projectName = projectName;
        this.projectLabel = projectLabel;
        this.divider1 = divider1;
        this.actionLineProject = actionLineProject;
        this.projectQuickAdd = projectQuickAdd;
        this.tasksSection = tasksSection;
        this.projectDetailsTabsRecyclerView = projectDetailsTabsRecyclerView;
        this.contentProjects = contentProjects;
        this.contentLoading = contentLoading;
        this.costCardView = costCardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
