package com.solrolio.view.customView.emptyListView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.binding.ButtonLabelBinding
import app.ui.setOnSingleClick

/**
 * A custom view that displays an "Empty List" message along with an optional action button.
 *
 * @param context The context.
 * @param attrs The attribute set.
 */
class EmptyListView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * View binding for accessing the UI components (message text, createProjectEmptyViewButton).
     */
    val binding: ButtonLabelBinding =
        ButtonLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Callback to be invoked when the action button is clicked.
     * Defaults to a no-op.
     */
    var onActionButtonClick: () -> Unit = {}

    /**
     * The click lambda reads onActionButtonClick when clicked, so a callback assigned after
     * construction still takes effect.
     */
    init {
        // Center the content vertically and horizontally
        gravity = Gravity.CENTER
        // Stacks the inflated message and button top to bottom.
        orientation = VERTICAL

        // Set listener for the action button
        binding.actionButton.setOnSingleClick { onActionButtonClick() }
    }

    /**
     * Toggles the visibility of the action button.
     *
     * @param isVisible True to show the button, false to hide it.
     */
    fun setActionButtonVisible(isVisible: Boolean) {
        // Setting false makes the button GONE, so it reserves no space and the message stays
        // centered.
        binding.actionButton.isVisible = isVisible
    }

}
