/*
 * Shows a 12-hour time picker made of three NumberPickers (hour, minute and AM/PM) and keeps the
 * chosen time as three public strings. The init block sets each wheel's labels and range, styles
 * the wheels and attaches one change listener per wheel, each given this view. setTime parses a
 * time string into those fields and moves the wheels to match. notifyTimeSelected joins the fields
 * into one string and passes it to onTimeSelected.
 */
package com.solrolio.view.customView.timeSelector

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.solrolio.R
import constants.TimePickerLabels
import app.binding.NumberPickerBinding2
import app.timeselector.listeners.AmPmChangeListener
import timeselector.BaseTimeSelectorView
import app.timeselector.listeners.HourChangeListener
import app.timeselector.listeners.MinuteChangeListener

class TimeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTimeSelectorView(context, attrs) {
    val binding: NumberPickerBinding2 =
        NumberPickerBinding2.inflate(LayoutInflater.from(context),
            this,
            true)

    /**
     * Picker changes do not update these fields in this class; setTime is the only method here
     * that writes them.
     */
    var hour: String = "0"
    var minute: String = "00"
    var amPm: String = "AM"
    var onTimeSelected: (String) -> Unit = {}

    init {
        with(binding) {
            hourPicker.setDisplayedValues(TimePickerLabels.hourLabels)
            // The minute wheel has only four positions, so it offers coarse minute steps, not
            // every minute.
            hourPicker.minValue = 1
            hourPicker.maxValue = 12
            hourPicker.wrapSelectorWheel = true

            minutePicker.displayedValues = TimePickerLabels.minuteLabels
            minutePicker.minValue = 1
            minutePicker.maxValue = 4
            minutePicker.wrapSelectorWheel = true

            amPmPicker.displayedValues = TimePickerLabels.amPmLabels
            amPmPicker.minValue = 1
            amPmPicker.maxValue = 2

            setupStyleOfPickers(listOf(hourPicker, minutePicker, amPmPicker))
            hourPicker.setOnValueChangedListener(HourChangeListener(this@TimeSelectorView))
            minutePicker.setOnValueChangedListener(MinuteChangeListener(this@TimeSelectorView))
            amPmPicker.setOnValueChangedListener(AmPmChangeListener(this@TimeSelectorView))
        }
    }

    private fun setupStyleOfPickers(views: List<NumberPicker>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            views.forEach {
                it.selectionDividerHeight = 0
                it.setTextColor(context.getColor(R.color.black))
            }
        }
    }

    /**
     * Builds the text from the current fields, for example "7:45 PM". setTime does not call this,
     * so onTimeSelected runs only when something calls this method.
     */
    fun notifyTimeSelected() {
        onTimeSelected("$hour:$minute $amPm")
    }

    /**
     * Expects text shaped like "7:45 PM". substringAfter falls back to the whole string when the
     * separator is missing, so "7" yields minute "7".
     */
    fun setTime(time: String) {
        hour = time.substringBefore(":")
        minute = time.substringAfter(":", time).substringBefore(" ")
        amPm = time.substringAfter(" ", time)


        // For "7:45 PM", the hour wheel moves to 7 and minute 45 falls in 38..59, so the minute
        // wheel moves to slot 4. Minutes 0 to 7 go to slot 1.
        binding.hourPicker.value = hour.toInt()
        // Map the minute onto one of the four picker slots
        binding.minutePicker.value = when (minute.toInt()) {
            in 8..22 -> 2
            in 23..37 -> 3
            in 38..59 -> 4
            else -> 1
        }
        // Any text other than exactly "PM", including lowercase "pm", selects AM.
        binding.amPmPicker.value = if (amPm == "PM") 2 else 1 // 1 for AM, 2 for PM
    }
}
