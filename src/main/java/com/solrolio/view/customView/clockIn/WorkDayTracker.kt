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

/**
 * The layout holds two copies of the same widgets, header and footer. Every setter updates both,
 * so switching compact mode shows a copy that is already up to date.
 */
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
        binding.apply {
            // Exactly one copy is visible: compact shows the footer, otherwise the header.
            setVisibleOrGone(footerInclude.root, isCompact)
            setVisibleOrGone(headerInclude.root, !isCompact)
        }
    }

    /**
     * Відображення напису про неробочий день.
     */
    fun setNonWorkingDayVisibility(isVisible: Boolean) {
        binding.apply {
            setVisibleOrGone(footerInclude.nonWorkingDayTV, isVisible)
            setVisibleOrGone(headerInclude.nonWorkingDayTV, isVisible)
        }
    }

    /**
     * Встановити іконку повідомлення сповіщенню.
     */
    fun setNotificationImageRes(@DrawableRes resId: Int) {
        binding.apply {
            footerInclude.notificationImg.setImageResource(resId)
            headerInclude.notificationImg.setImageResource(resId)
        }
    }

    /**
     * Встановити обробник для клікання на сповіщення.
     */
    fun setOnNotificationClickListener(listener: (View) -> Unit) {
        binding.apply {
            footerInclude.notificationImg.setOnSingleClick(onClick = listener)
            headerInclude.notificationImg.setOnSingleClick(onClick = listener)
        }
    }

    /**
     * Встановити обробник для клікання на кнопку налаштування графіку.
     */
    fun setOnSetupScheduleClickListener(listener: (View) -> Unit) {
        binding.apply {
            footerInclude.setUpScheduleBtn.setOnSingleClick(onClick = listener)
            headerInclude.setUpScheduleBtn.setOnSingleClick(onClick = listener)
        }
    }

    /**
     * Встановити обробник для клікання на лічильник пробних днів.
     */
    fun setOnTrialDaysClickListener(listener: (View) -> Unit) {
        binding.apply {
            footerInclude.trialDaysLeftBadge.setOnSingleClick(onClick = listener)
            headerInclude.trialDaysLeftBadge.setOnSingleClick(onClick = listener)
        }
    }

    /**
     * Встановити прогрес для робочого дня.
     */
    fun setProgress(progress: Int) {
        binding.apply {
            // false turns off the ProgressBar animation, so both bars jump straight to the value.
            footerInclude.progressView.setProgress(progress, false)
            headerInclude.progressView.setProgress(progress, false)
        }
    }

    /**
     * Встановити колір прогресу для робочого дня із переданого ресурсу кольору.
     */
    fun setProgressColorRes(@ColorRes resId: Int) {
        binding.apply {
            // Each color is resolved with its own view's context. A single-color ColorStateList
            // replaces any per-state tint.
            footerInclude.progressView.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(footerInclude.progressView.context, resId))
            headerInclude.progressView.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(headerInclude.progressView.context, resId))
        }
    }

    /**
     * Встановити малюнок для стилізації прогресу.
     */
    fun setProgressDrawable(@DrawableRes resId: Int) {
        binding.apply {
            // getDrawable is called once per bar, so the two ProgressBars never share one Drawable
            // instance and its level.
            footerInclude.progressView.progressDrawable =
                ContextCompat.getDrawable(footerInclude.progressView.context, resId)
            headerInclude.progressView.progressDrawable =
                ContextCompat.getDrawable(headerInclude.progressView.context, resId)
        }
    }

    /**
     * Відображення поля що вказує на запланований день з графіку.
     */
    fun setScheduledTvVisibility(isVisible: Boolean) {
        binding.apply {
            setVisibleOrGone(footerInclude.scheduledTv, isVisible)
            setVisibleOrGone(headerInclude.scheduledTv, isVisible)
        }
    }

    /**
     * Відображення кнопки налаштування графіку.
     */
    fun setSetupScheduleBtnVisibility(isVisible: Boolean) {
        binding.apply {
            setVisibleOrGone(footerInclude.setUpScheduleBtn, isVisible)
            setVisibleOrGone(headerInclude.setUpScheduleBtn, isVisible)
        }
    }

    /**
     * Встановити кількість пробних днів, що залишилися.
     */
    fun setTrialDays(amount: Long) {
        binding.apply {
            // The same Long count goes to both badges; visibility is controlled separately by
            // setTrialDaysVisibility.
            footerInclude.trialDaysLeftBadge.setDaysLeft(amount)
            headerInclude.trialDaysLeftBadge.setDaysLeft(amount)
        }
    }

    /**
     * Відображення лічильника пробних днів.
     */
    fun setTrialDaysVisibility(isVisible: Boolean) {
        binding.apply {
            setVisibleOrGone(footerInclude.trialDaysLeftBadge, isVisible)
            setVisibleOrGone(headerInclude.trialDaysLeftBadge, isVisible)
        }
    }
}
