package com.solrolio.view.customView.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ui.ActionLongClickListener
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.view.customView.toolbar.DefaultToolbar

/**
 * Toolbar variant for the personal profile screen.
 *
 * Uses [DefaultToolbar] layout and adds an avatar to its options container.
 */
class ProfilePersonalInfoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultToolbar(
    context,
    attrs,
    NO_FLAGS
) {

    /** Clickable avatar shown in the options container. */
    val avatar: AppCompatImageView = AppCompatImageView(context).apply {
        // The avatar is square; both sides use the same dimension.
        val avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_size_small)
        layoutParams = LinearLayout.LayoutParams(avatarSize, avatarSize)
    }

    init {
        // The options container is made visible here because the avatar is now its content.
        binding.secondRow.addView(avatar)
        binding.secondRow.isVisible = true
        avatar.apply {
            // Clickable and focusable so the avatar takes taps and keyboard focus even before a
            // listener is set.
            isClickable = true
            isFocusable = true
        }

        // The root gets its bottom padding from the velocityDefaultSpeed dimension.
        val collapsedHeight = resources.getDimensionPixelSize(R.dimen.velocityDefaultSpeed)
        binding.root.updatePadding(bottom = collapsedHeight)
    }

    /** Sets click handler for the avatar. */
    fun setOnAvatarClickListener(onSingleClick: (View) -> Unit) {
        avatar.setOnSingleClick(onSingleClick)
    }

    /** Sets long-click handler for the avatar. */
    fun setOnAvatarLongClickListener(onLongClick: () -> Unit) {
        avatar.setOnLongClickListener(ActionLongClickListener(onLongClick))
    }

    private companion object {
        /**
         * Passed as the third DefaultToolbar constructor argument.
         */
        private const val NO_FLAGS = 0
    }
}
