/*
 * Reads the required startDate and endDate strings from the SavedStateHandle, keeps them in a
 * DateRange and publishes display text for both. updateDate reads a picked instant as a UTC
 * calendar day. It stores that day into dateRange as a formatted string, at start of day for the
 * start date and at the last instant of the day for the end date, and refreshes the matching text.
 */
package com.solrolio.viewModel.dialog.dateRange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.DialogViewModel
import com.solrolio.entity.date.DateRange
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class DateRangeDialogViewModel(savedStateHandle: SavedStateHandle,
                               private val dateTimeUtils: DateTimeHelper
): DialogViewModel() {

    val dateFromText = MutableLiveData<String>()
    val dateToText = MutableLiveData<String>()
    val dateFromPicker = SingleLiveEvent<Pair<Long, Int>>()
    val dateToPicker = SingleLiveEvent<Pair<Long, Int>>()
    private val dateRange: DateRange

    init {
        if (!savedStateHandle.contains("startDate")) {
            throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
        }
        val startDate = savedStateHandle.get<String>("startDate")
            ?: throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("endDate")) {
            throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
        }
        val endDate = savedStateHandle.get<String>("endDate")
            ?: throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value")
        dateRange = DateRange(startDate, endDate)
        // setValue is used, so construction must happen on the main thread.
        dateFromText.value = dateTimeUtils.formatDisplayDate(dateRange.dateFrom)
        dateToText.value = dateTimeUtils.formatDisplayDate(dateRange.dateTo)
    }

    fun updateDate(timeInMillis: Long, isDateTo: Boolean) {
        var calendar = Calendar.getInstance()
        // Calendar fields are computed in UTC. For example, 0 ms is 1 Jan 1970 here, whereas a
        // UTC-5 zone would give 31 Dec 1969.
        calendar.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
        calendar.timeInMillis = timeInMillis
        val localDate = dateTimeUtils.toLocalDate(calendar)
        // LocalTime.MAX is 23:59:59.999999999, so the end bound covers the whole last day.
        val localDateTime = if(isDateTo) localDate.atTime(LocalTime.MAX) else localDate.atStartOfDay()
        if(isDateTo) {
            // A null from the formatter is stored as an empty string.
            dateRange.dateTo = dateTimeUtils.formatLocalDateTime(
                localDateTime).orEmpty()
            // The text comes from formatDate on the calendar's Date, not from formatDisplayDate on
            // the stored string as in init.
            dateToText.value = dateTimeUtils.formatDate(calendar.time)
        } else {
            dateRange.dateFrom = dateTimeUtils.formatLocalDateTime(
                localDateTime).orEmpty()
            dateFromText.value = dateTimeUtils.formatDate(calendar.time)
        }
    }
}
