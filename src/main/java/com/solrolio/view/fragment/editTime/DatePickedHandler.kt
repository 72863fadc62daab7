/*
 * Applies a date picked in milliseconds to the punch being edited in EditTimeFragment's view
 * model. It formats the millis through dateTimeUtils, keeps the part before "T" and splices it
 * onto both punch timestamps, so each keeps its own time. It then posts the display text and calls
 * updateChangedFlag last, after the strings are rewritten.
 */
package com.solrolio.view.fragment.editTime

import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DatePickedHandler(private val fragment: EditTimeFragment) : Function1<Long, Unit> {
    override fun invoke(dateMills: Long) {
        val editTimeViewModel = fragment.viewModel
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
        calendar.timeInMillis = dateMills
        val utcDateMills: Long = calendar.timeInMillis

        val input = editTimeViewModel.dateTimeUtils.formatMillis(utcDateMills)

        fun getDate(dateTimeString: String): String {
            return dateTimeString.substringBefore("T")
        }

        // substringBefore returns the whole string when it has no "T", so a formatted value
        // without a time part is used as the date as is.
        val independentClockIn = getDate(input)
        val independentClockOut =
            editTimeViewModel.currentPunch?.punch?.clockedInAt?.let { getDate(it) }
        // The flag is true when the picked date differs from the stored clock-in date, and also
        // when clockedInAt is null; nothing is set when currentPunch is null.
        editTimeViewModel.currentPunch?.isDataWasChanged = independentClockIn != independentClockOut

        // Keep the time part of each timestamp and put the picked date in front of it
        editTimeViewModel.currentPunch?.punch?.let {
            it.clockedInAt = it.clockedInAt?.replaceBefore("T", independentClockIn)
            // replaceBefore leaves a timestamp unchanged if it holds no "T". Clock-out takes the
            // same date as clock-in.
            it.clockedOutAt = it.clockedOutAt?.replaceBefore("T", independentClockIn)
        }

        val formattedString =
            editTimeViewModel.dateTimeUtils.shortTimeFormat(Date(dateMills))
        editTimeViewModel.clockInDateText.postValue(formattedString)
        editTimeViewModel.updateChangedFlag()
    }
}
