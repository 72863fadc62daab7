/*
 * Inflates the clock-in main layout and builds a FragmentClockInMainBinding from its views,
 * failing at once if any expected view is absent. invoke inflates without attaching, then attaches
 * to the parent only when asked. Every child lookup goes through ViewBindings.findChildViewById
 * and falls back to missingView, which throws a NullPointerException naming the missing resource.
 * Views of the nested project card are looked up under that card and packed into a
 * ShimmerSliderBinding, and another included view is bound through CardEditBinding.bind. The
 * shared INFLATER instance keeps no state, so one instance serves every call.
 */
package com.solrolio.view.fragment.clockIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.view.customView.clockIn.ClockInButton
import com.solrolio.view.customView.clockIn.WorkDayTracker
import com.solrolio.view.customView.project.OverlapWarningCard
import com.solrolio.view.customView.project.ProjectExpandedView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import app.binding.CardEditBinding
import databinding.FragmentClockInMainBinding
import app.binding.ShimmerSliderBinding
import androidx.viewbinding.ViewBindings

/**
 * Implements the function type (LayoutInflater, ViewGroup?, Boolean) ->
 * FragmentClockInMainBinding, so an instance can be passed wherever such a function is expected.
 */
class BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentClockInMainBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentClockInMainBinding {
        // Passing false here lets p2 supply layout params without attaching yet; p2 may be null
        // when p3 is false.
        val view = p1.inflate(2131558526, p2, false)
        // Attaching is requested only through p3, and p2 must then be non-null, or the !! throws a
        // NullPointerException.
        if (p3) {
            p2!!.addView(view)
        }
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362260)
            ?: missingView(view, 2131362260)
        val clockInButton = ViewBindings.findChildViewById<ClockInButton>(view, 2131362401)
            ?: missingView(view, 2131362401)
        // The result is not kept; the lookup only checks that the view exists, and a missing one
        // still throws.
        ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362402)
            ?: missingView(view, 2131362402)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws a
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<Group>(view, 2131362432)
            ?: missingView(view, 2131362432)
        // The card is fetched as a plain View and is only cast to LinearLayout when its binding is
        // built below.
        val projectCard = ViewBindings.findChildViewById<View>(view, 2131363104)
            ?: missingView(view, 2131363104)

        // Views of the included project card are looked up under the card itself
        ViewBindings.findChildViewById<MaterialCardView>(projectCard, 2131362305)
            ?: missingView(projectCard, 2131362305)
        ViewBindings.findChildViewById<LinearLayoutCompat>(projectCard, 2131362352)
            ?: missingView(projectCard, 2131362352)
        ViewBindings.findChildViewById<FrameLayout>(projectCard, 2131362354)
            ?: missingView(projectCard, 2131362354)
        val projectButton = ViewBindings.findChildViewById<MaterialButton>(projectCard, 2131362529)
            ?: missingView(projectCard, 2131362529)
        ViewBindings.findChildViewById<LinearLayoutCompat>(projectCard, 2131363117)
            ?: missingView(projectCard, 2131363117)
        ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363604)
            ?: missingView(projectCard, 2131363604)
        val projectTextView = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363608)
            ?: missingView(projectCard, 2131363608)
        val projectCityStateShimmer = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363616)
            ?: missingView(projectCard, 2131363616)
        val secondaryTextView = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363617)
            ?: missingView(projectCard, 2131363617)
        val projectRadiusDescriptionTV = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363646)
            ?: missingView(projectCard, 2131363646)
        ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363647)
            ?: missingView(projectCard, 2131363647)
        ViewBindings.findChildViewById<MaterialCardView>(projectCard, 2131363696)
            ?: missingView(projectCard, 2131363696)
        val slider = ViewBindings.findChildViewById<Slider>(projectCard, 2131363697)
            ?: missingView(projectCard, 2131363697)
        val sliderValueTextView = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131363698)
            ?: missingView(projectCard, 2131363698)
        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(projectCard, 2131363875)
            ?: missingView(projectCard, 2131363875)
        val footerTextView = ViewBindings.findChildViewById<MaterialTextView>(projectCard, 2131364204)
            ?: missingView(projectCard, 2131364204)
        // Arguments go in the order of the ShimmerSliderBinding constructor; the card lookups
        // whose results are not kept are not passed here.
        val projectCardBinding = ShimmerSliderBinding(
            projectCard as LinearLayout,
            projectButton,
            projectTextView,
            projectCityStateShimmer,
            secondaryTextView,
            projectRadiusDescriptionTV,
            slider,
            sliderValueTextView,
            shimmerLayout,
            footerTextView
        )

        // From here lookups search the main root again rather than the project card.
        val titleTextView = ViewBindings.findChildViewById<TextView>(view, 2131363111)
            ?: missingView(view, 2131363111)
        ViewBindings.findChildViewById<Barrier>(view, 2131363216)
            ?: missingView(view, 2131363216)
        val linearLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363217)
            ?: missingView(view, 2131363217)
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131363218)
            ?: missingView(view, 2131363218)
        val toggleButton = ViewBindings.findChildViewById<AppCompatToggleButton>(view, 2131363225)
            ?: missingView(view, 2131363225)
        val projectExpandedView = ViewBindings.findChildViewById<ProjectExpandedView>(view, 2131363623)
            ?: missingView(view, 2131363623)
        val overlapWarningCard = ViewBindings.findChildViewById<OverlapWarningCard>(view, 2131363642)
            ?: missingView(view, 2131363642)
        val projectsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363645)
            ?: missingView(view, 2131363645)
        val includedView = ViewBindings.findChildViewById<View>(view, 2131363792)
            ?: missingView(view, 2131363792)
        // CardEditBinding.bind receives the included view and resolves that view's own children.
        val includedBinding = CardEditBinding.bind(includedView)
        ViewBindings.findChildViewById<Guideline>(view, 2131363798)
            ?: missingView(view, 2131363798)
        val imageButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131364166)
            ?: missingView(view, 2131364166)
        val workDayTracker = ViewBindings.findChildViewById<WorkDayTracker>(view, 2131364218)
            ?: missingView(view, 2131364218)
        // Argument order must match the FragmentClockInMainBinding constructor; views checked only
        // for presence, such as the Group, Barrier and Guideline, are not part of the binding.
        return FragmentClockInMainBinding(
            rootLayout,
            imageView,
            clockInButton,
            projectCardBinding,
            titleTextView,
            linearLayout,
            dividerView,
            toggleButton,
            projectExpandedView,
            overlapWarningCard,
            projectsRecyclerView,
            includedBinding,
            imageButton,
            workDayTracker
        )
    }

    /**
     * Returning Nothing gives each elvis fallback a non-null type; getResourceName itself throws
     * Resources.NotFoundException for an id with no resource.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single shared instance is enough because invoke keeps nothing between calls.
         */
        val INFLATER = BindingInflater()
    }
}
