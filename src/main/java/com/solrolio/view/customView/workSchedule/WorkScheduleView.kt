/*
 * Shows a WorkSettings snapshot in a checkbox panel. Unless the view is in the layout editor or
 * already injected, construction asks the component to inject dateTimeUtils and appPreferences.
 * setData then formats the working days and hours and sets each checkbox, taking one of them from
 * the stored company preference instead of the settings.
 */
package com.solrolio.view.customView.workSchedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.CheckBoxPanelBinding
import com.solrolio.entity.workSettings.WorkSettings
import app.core.DateTimeHelper
import app.ui.unboxBooleanOrFalse
import app.preferences.flow.AppPreferences
import workschedule.InjectableWorkScheduleView
import workschedule.WorkScheduleViewInjector

class WorkScheduleView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
) : InjectableWorkScheduleView(context, attrSet, 0) {

    init {
        // The injected flag stops a second injection. In edit mode nothing is injected, so setData
        // would fail on the uninitialized lateinit fields there.
        if (!isInEditMode and !injected) {
            injected = true
            (this.component as WorkScheduleViewInjector).inject(this)
        }
    }

    val binding = CheckBoxPanelBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var dateTimeUtils: DateTimeHelper

    lateinit var appPreferences: AppPreferences

    /**
     * Call this only after injection. Otherwise, reading dateTimeUtils or appPreferences throws
     * UninitializedPropertyAccessException.
     */
    fun setData(data: WorkSettings) {
        binding.run {
            titleLabel.text = dateTimeUtils.formatWorkingDays(data.workingDays)
            valueLabel.text = dateTimeUtils.formatTime(data.workingHours.start)
            subtitleLabel.text = dateTimeUtils.formatTime(data.workingHours.end)
            checkBoxSecond.isChecked = data.earlyBirdMode
            checkBoxFourth.isChecked = data.travelTime
            checkBoxFifth.isChecked = data.unpaidBreak.isEnabled
            checkBoxFirst.isChecked = data.afterHoursMode
            checkBoxThird.isChecked = appPreferences.company?.isRoundingEnabled.unboxBooleanOrFalse()
        }
    }
}
