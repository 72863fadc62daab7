/*
 * A work-day widget holding two included layouts, footerInclude and headerInclude, that carry
 * matching views. setCompactModeEnabled decides which copy is visible. Every other setter writes
 * the same value, visibility or listener to both copies, so switching modes later shows an
 * already-configured copy. Callers can therefore configure the widget once without tracking the
 * current mode. The copies pair views by role: the footer's avatarImage corresponds to the
 * header's iconView.
 */
package com.solrolio.view.customView.clockIn

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.solrolio.R
import app.binding.FrameBinding
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone

class WorkDayTracker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding: FrameBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.frame, this, false)
        addView(view)
        binding = FrameBinding.bind(view)
    }

    /**
     * Встановити режим компактного відображення.
     */
    fun setCompactModeEnabled(isCompact: Boolean) {
        // Compact mode shows the footer and hides the header. For example, true calls
        // setVisibleOrGone(true) on the footer root and setVisibleOrGone(false) on the header
        // root.
        binding.apply {
            footerInclude.root.setVisibleOrGone(isCompact)
            headerInclude.root.setVisibleOrGone(!isCompact)
        }
    }

    /**
     * Відображення напису про неробочий день.
     */
    fun setNonWorkingDayVisibility(isVisible: Boolean) {
        binding.apply {
            // This only affects the status text inside each copy, independent of compact mode, so
            // the hidden copy keeps the same state.
            footerInclude.statusText.setVisibleOrGone(isVisible)
            headerInclude.statusText.setVisibleOrGone(isVisible)
        }
    }

    /**
     * Встановити іконку повідомлення сповіщенню.
     */
    fun setNotificationImageRes(@DrawableRes resId: Int) {
        binding.apply {
            // The same drawable resource goes to avatarImage in the footer and iconView in the
            // header.
            footerInclude.avatarImage.setImageResource(resId)
            headerInclude.iconView.setImageResource(resId)
        }
    }

    /**
     * Встановити обробник для клікання на сповіщення.
     */
    fun setOnNotificationClickListener(listener: (View) -> Unit) {
        binding.apply {
            // One listener instance is shared by both copies. It receives whichever view was
            // actually tapped.
            footerInclude.avatarImage.setOnSingleClick(onSingleClick = listener)
            headerInclude.iconView.setOnSingleClick(onSingleClick = listener)
        }
    }

    /**
     * Встановити обробник для клікання на кнопку налаштування графіку.
     */
    fun setOnSetupScheduleClickListener(listener: (View) -> Unit) {
        binding.apply {
            footerInclude.footerText.setOnSingleClick(onSingleClick = listener)
            headerInclude.footerText.setOnSingleClick(onSingleClick = listener)
        }
    }

    /**
     * Встановити обробник для клікання на лічильник пробних днів.
     */
    fun setOnTrialDaysClickListener(listener: (View) -> Unit) {
        binding.apply {
            footerInclude.dayLeftCounter.setOnSingleClick(onSingleClick = listener)
            headerInclude.dayLeftCounter.setOnSingleClick(onSingleClick = listener)
        }
    }

    /**
     * Встановити прогрес для робочого дня.
     */
    fun setProgress(progress: Int) {
        binding.apply {
            // Passing false for animate makes the bar jump straight to the value. ProgressBar
            // clamps values outside its min..max range.
            footerInclude.progressBar.setProgress(progress, false)
            headerInclude.progressBar.setProgress(progress, false)
        }
    }

    /**
     * Встановити колір прогресу для робочого дня із переданого ресурсу кольору.
     */
    fun setProgressColorRes(@ColorRes resId: Int) {
        binding.apply {
            // The colour is resolved against each bar's own context. ColorStateList.valueOf
            // applies that single colour to every state.
            footerInclude.progressBar.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(footerInclude.progressBar.context, resId))
            headerInclude.progressBar.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(headerInclude.progressBar.context, resId))
        }
    }

    /**
     * Встановити малюнок для стилізації прогресу.
     */
    fun setProgressDrawable(@DrawableRes resId: Int) {
        binding.apply {
            // Each bar gets a drawable resolved through its own context rather than one object
            // shared by both.
            footerInclude.progressBar.progressDrawable =
                ContextCompat.getDrawable(footerInclude.progressBar.context, resId)
            headerInclude.progressBar.progressDrawable =
                ContextCompat.getDrawable(headerInclude.progressBar.context, resId)
        }
    }

    /**
     * Відображення поля що вказує на запланований день з графіку.
     */
    fun setScheduledTvVisibility(isVisible: Boolean) {
        binding.apply {
            footerInclude.dateText.setVisibleOrGone(isVisible)
            headerInclude.dateText.setVisibleOrGone(isVisible)
        }
    }

    /**
     * Відображення кнопки налаштування графіку.
     */
    fun setSetupScheduleBtnVisibility(isVisible: Boolean) {
        binding.apply {
            footerInclude.footerText.setVisibleOrGone(isVisible)
            headerInclude.footerText.setVisibleOrGone(isVisible)
        }
    }

    /**
     * Встановити кількість пробних днів, що залишилися.
     */
    fun setTrialDays(amount: Long) {
        binding.apply {
            // Both counters receive the same amount, so either mode shows an identical count.
            footerInclude.dayLeftCounter.setDaysLeft(amount)
            headerInclude.dayLeftCounter.setDaysLeft(amount)
        }
    }

    /**
     * Відображення лічильника пробних днів.
     */
    fun setTrialDaysVisibility(isVisible: Boolean) {
        binding.apply {
            // Visibility here is independent of the clicks set in setOnTrialDaysClickListener. The
            // listener stays attached while the counter is hidden.
            footerInclude.dayLeftCounter.setVisibleOrGone(isVisible)
            headerInclude.dayLeftCounter.setVisibleOrGone(isVisible)
        }
    }
}
