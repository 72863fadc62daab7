package com.solrolio.view.customView.offline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.offline.view.OfflineLineClickHandler
import com.solrolio.databinding.ViewOfflineLineBinding

/**
 * The line shown at the bottom of the main screen while the device is offline, with a refresh
 * button that spins while a new network check runs.
 */
class OfflineLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewOfflineLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When true, the view is also made GONE once hidden and VISIBLE before it shows, rather than
     * only fading.
     */
    var useForcingToVisibility = false

    var onRefreshBtnClicked: () -> Unit = {}

    var animator: Animator? = null

    var visibilityPending = false

    @StringRes
    var title: Int = 0
        set(value) {
            field = value
            binding.offlineTitle.setText(value)
        }

    init {
        visibility = GONE
        alpha = 0f
        binding.offlineRefreshButton.setOnClickListener(OfflineLineClickHandler(this))
    }

    /**
     * Fades the line out when hidden is true, in when it is false.
     */
    fun animateContentVisibility(hidden: Boolean) {
        if (!hidden && (useForcingToVisibility || visibility == GONE)) visibility = VISIBLE
        animate().alpha(if (hidden) 0f else 1f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (hidden && useForcingToVisibility) visibility = GONE
                }
            }).start()
    }
}
