package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import app.binding.ExpandableCardBinding
import app.ui.setOnSingleClick
import com.solrolio.R

/**
 * Card showing an overlap warning with a close icon.
 */
class OverlapWarningCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
    0
) {

    /** Binding of the inflated card layout. */
    private val binding: ExpandableCardBinding = ExpandableCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Hides the message in compact mode and switches the text shown in [ExpandableCardBinding.bodyText].
     *
     * @param isProjectCard true for compact mode
     */
    fun setCompactMode(isProjectCard: Boolean) {
        // Both views are set on every call, so switching compact mode off shows the message again
        // and restores the default body text.
        binding.titleText.isGone = isProjectCard
        binding.bodyText.setText(
            if (isProjectCard) R.string.project_overlap_warning_message
            else R.string.overlap_warning_message
        )
    }

    /**
     * Registers a click callback for the close icon.
     *
     * @param action callback receiving the tapped view
     */
    fun setOnCloseClickListener(action: (View) -> Unit) {
        // Only the close icon reacts; taps elsewhere on the card do nothing here.
        binding.arrowIcon.setOnSingleClick(action)
    }
}
