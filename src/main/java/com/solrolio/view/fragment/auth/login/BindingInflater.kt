/*
 * Inflates the login layout and builds a FragmentLogInBinding from it, as a function value of the
 * inflater type that LogInFragment hands to its base class. It looks up each required child view
 * in a fixed order, and the next lookup runs only if the previous one found its view. The id is
 * stored before each lookup, so the exception names the first view that is missing. The layout is
 * always inflated detached and is added to the parent afterwards only when asked.
 */
package com.solrolio.view.fragment.auth.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.solrolio.R
import com.solrolio.databinding.FragmentLogInBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLogInBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLogInBinding {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the ConstraintLayout cast below relies on that.
        val view = inflater.inflate(R.layout.fragment_log_in, parent, false)
        // When attachToParent is true, parent must be non-null or the !! throws.
        if (attachToParent) parent!!.addView(view)

        // Tracks the id of the view being looked up, to report the first missing one
        var id = R.id.backBtnCard
        // For example, if the progress view is absent, id still holds R.id.progress when control
        // falls through to the throw.
        val backButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id)
        if (backButton != null) {
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id)
            if (progress != null) {
                id = R.id.flowSlideVP
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (pager != null) {
                    id = R.id.logo
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (image != null) {
                        id = R.id.nextBtnCard
                        val actionButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id)
                        if (actionButton != null) {
                            // The layout root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return FragmentLogInBinding(
                                view as ConstraintLayout,
                                backButton,
                                progress,
                                pager,
                                image,
                                actionButton
                            )
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null, and id then holds that first missing
        // view's id.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
