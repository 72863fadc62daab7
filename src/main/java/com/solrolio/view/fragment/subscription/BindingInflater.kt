/*
 * Inflates the detail-card layout and builds a DetailCardBinding from it by looking up each child
 * view by ID and casting it to its expected widget type. The object is itself a (LayoutInflater,
 * ViewGroup?, Boolean) function, so it can be handed to a fragment base class as its binding
 * factory. Each lookup that returns null throws a NullPointerException naming the missing
 * resource, so a layout that lacks an ID fails at inflation rather than later.
 */
package com.solrolio.view.fragment.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrolio.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.binding.DetailCardBinding
import androidx.viewbinding.ViewBindings

// Inflates the start trial layout and binds its required child views; throws if one is missing.
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DetailCardBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DetailCardBinding {
        // The view is never attached by the inflater itself. The attachToParent flag is handled by
        // adding the view explicitly below.
        val view = inflater.inflate(R.layout.layout_detail_card, container, false)
        if (attachToParent) {
            // If attachToParent is true and container is null, the !! throws a
            // NullPointerException.
            container!!.addView(view)
        }

        // viewId is reused for each lookup so the error message names the ID that was being
        // resolved when the lookup failed.
        var viewId = R.id.saveButton
        // A null result falls through to the elvis branch. A view with this ID but of another type
        // throws ClassCastException instead.
        val actionButton = ViewBindings.findChildViewById(view, viewId) as MaterialButton? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.separatorView
        val separatorView = ViewBindings.findChildViewById<View>(view, viewId) ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.imageContainer
        val imageContainer = ViewBindings.findChildViewById(view, viewId) as FrameLayout? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.imageView
        val demoIV = ViewBindings.findChildViewById(view, viewId) as AppCompatImageView? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.labelText
        val logoutTV = ViewBindings.findChildViewById(view, viewId) as MaterialTextView? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.infoLayout
        val noCardContainer = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        viewId = R.id.valueText
        val noCardTV = ViewBindings.findChildViewById(view, viewId) as MaterialTextView? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout

        viewId = R.id.footerText
        val screenTitleTV = ViewBindings.findChildViewById(view, viewId) as MaterialTextView? ?: run {
            val name = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // The arguments are positional and must match DetailCardBinding's constructor order.
        // rootLayout is passed twice, so the binding's root and rootView refer to the same view.
        return DetailCardBinding(
            rootLayout,
            actionButton,
            separatorView,
            imageContainer,
            demoIV,
            logoutTV,
            noCardContainer,
            noCardTV,
            rootLayout,
            screenTitleTV
        )
    }
}
