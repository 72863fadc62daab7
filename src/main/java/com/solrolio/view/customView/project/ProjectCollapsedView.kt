package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.binding.IconCardBinding
import app.image.ImageLoadOptions
import app.ui.LocationAddressFormatter
import app.ui.callbacks2.ProjectCollapsedBase
import app.ui.callbacks2.ProjectCollapsedViewInjector
import app.ui.loadUrlWithTransform
import app.ui.setOnSingleClick
import app.ui.setTintColor
import com.solrolio.R
import com.solrolio.entity.project.Project

/**
 * Collapsed project card.
 *
 * Shows a small map preview, the project name and address, and an icon
 * for head office or supplier projects.
 *
 * @constructor Builds view state and registers click callbacks.
 */
class ProjectCollapsedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProjectCollapsedBase(
    context,
    attrs,
    0
) {

    init {
        // One-time component setup, skipped in the layout editor.
        if (!isInEditMode && !injected) {
            // The flag is set before the component call, so setup runs once per instance. It is
            // skipped in the layout editor.
            injected = true
            (generatedComponent() as ProjectCollapsedViewInjector).javaClass
        }
    }

    /**
     * Host callback invoked when the card is tapped.
     */
    var onExpandClick: () -> Unit = {}

    /**
     * Host callback invoked when the map image is tapped.
     */
    var onMapClick: () -> Unit = {}

    /** Binding of the inflated card layout, created on first use. */
    private val binding: IconCardBinding by lazy {
        // The first access is in the init block below, so inflation happens during construction,
        // after the setup block.
        IconCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Init blocks run in declaration order, and the callback properties above are already set by
     * this point.
     */
    init {
        binding.root.setOnSingleClick { onExpandClick() }

        /** Invokes the map callback on tap. */
        binding.leadingIcon.setOnSingleClick { onMapClick() }
    }

    private fun setProjectContent(project: Project) {
        val addressMap = LocationAddressFormatter.format(project.location, context)
        // The placeholder is shown until the map image for the formatted address has loaded.
        binding.leadingIcon.loadUrlWithTransform(addressMap, R.drawable.app_startup_image_placeholder, ImageLoadOptions())

        binding.titleText.text = project.name

        binding.subtitleText.text = project.projectAddress
    }

    /**
     * Clears the card and shows the given project.
     *
     * Updates:
     * - static map image,
     * - project name,
     * - project address,
     * - indicator icon visibility + tint for head office/supplier cases.
     *
     * @param project model to show
     */
    fun setProject(project: Project) {
        // Previous content is cleared first, so a reused card never shows the old project's text,
        // image or icon while the new image loads.
        binding.titleText.text = ""
        binding.subtitleText.text = ""
        binding.leadingIcon.setImageDrawable(null)
        binding.trailingIcon.isVisible = false

        setProjectContent(project)

        // The icon shows only for head office or supplier projects. If both flags are set, the
        // head office icon and tint win.
        val showIndicator = project.isHeadOffice || project.isSupplier
        binding.trailingIcon.isVisible = showIndicator

        if (project.isHeadOffice) {
            binding.trailingIcon.setImageResource(R.drawable.ic_local_home)
            binding.trailingIcon.setTintColor(R.color.cc_cold_blue)
        } else if (project.isSupplier) {
            binding.trailingIcon.setImageResource(R.drawable.ic_supplier)
            binding.trailingIcon.setTintColor(R.color.cc_font_card_detail)
        }
    }
}
