/*
 * Shows a floating action icon whose title and divider fade into view and are then hidden again.
 * Icon, icon tint, title text and text color are read once from XML attributes in init, and the
 * text color also tints the divider. animateExpand runs the prebuilt fade set over contentLayout
 * and hands the re-hide to showAndDelay. collapse hides the same two views immediately.
 */
package com.solrolio.view.customView.floatingExpandableActionButton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.binding.ProjectItemBinding
import app.core.TransitionHelper
import app.ui.showAndDelay
import com.solrolio.R
import kotlinx.coroutines.Dispatchers

class FloatingExpandableActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    val binding: ProjectItemBinding =
        ProjectItemBinding.inflate(LayoutInflater.from(context), this, true)

    val transitionHelper = TransitionHelper

    /**
     * The transition set is built once per view and reused by every animateExpand call. When
     * createTransitionSet returns null, animateExpand does nothing.
     */
    val expandAnimator: TransitionSet? = transitionHelper.createTransitionSet(
        listOf<Transition>(
            transitionHelper.createDefaultFadeTransition(80, binding.titleText, 500),
            transitionHelper.createDefaultFadeTransition(80, binding.divider, 500)
        ).toTypedArray(),
        interpolator = LinearInterpolator()
    )


    init {
        context.obtainStyledAttributes(attrs, R.styleable.FloatingExpandableActionButton, 0, 0).apply {
            // These numbers are positions in the FloatingExpandableActionButton styleable array,
            // so reordering that array's attributes changes which value each read returns.
            val icon: Drawable? = getDrawable(2)
            val buttonColor: ColorStateList? = getColorStateList(3)
            val title: String? = getString(1)
            val textColor: ColorStateList? = getColorStateList(4)
            binding.imageView.setImageDrawable(icon)
            binding.imageView.imageTintList = buttonColor
            binding.titleText.text = title
            binding.titleText.setTextColor(textColor)
            binding.divider.backgroundTintList = textColor
            recycle()
        }
    }

    // Reveals the title and divider with a transition, then hides them again on the main dispatcher
    fun animateExpand() {
        expandAnimator?.let {
            // This is called before the visibility changes, so the transition records the hidden
            // start state and animates both views in.
            TransitionManager.beginDelayedTransition(binding.contentLayout, it)
            binding.titleText.isVisible = true
            binding.divider.isVisible = true

            showAndDelay(Dispatchers.Main) {
                binding.divider.isVisible = false
                binding.titleText.isVisible = false
            }
        }
    }

    // Hides the title and divider at once, leaving the button's icon alone.
    fun collapse() {
        binding.titleText.isVisible = false
        binding.divider.isVisible = false
    }

}
