/*
 * Holds an editable date range for a picker screen. Both bounds come from required navigation
 * arguments and are shown as display text. updateDate rewrites one bound from a picked timestamp
 * and refreshes that bound's text. The stored bounds and the shown text use different
 * DateTimeHelper formatters.
 */
package app.ui.daterange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.onboarding3.EventViewModel
import com.solrolio.entity.date.DateRange
import app.livedata.SingleLiveEvent
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class DateRangeViewModel(
        savedStateHandle: SavedStateHandle,
        val dateTimeUtils: DateTimeHelper,
) : EventViewModel() {

    // Reads the "startDate" and "endDate" navigation arguments
    val dateRange = run {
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
        DateRange(startDate, endDate)
    }

    val dateFromText = MutableLiveData<String>()
    val dateToText = MutableLiveData<String>()

    val dateFromSelection = SingleLiveEvent<Pair<Long, Int>>()
    val dateToSelection = SingleLiveEvent<Pair<Long, Int>>()

    init {
        dateFromText.value = dateTimeUtils.toDisplayDate(dateRange.dateFrom)
        dateToText.value = dateTimeUtils.toDisplayDate(dateRange.dateTo)
    }

    /**
     * Reads time as milliseconds in UTC and keeps only that UTC calendar day. An end bound becomes
     * the day's last instant through LocalTime.MAX, and a start bound becomes its midnight. A pick
     * at 22:13 UTC therefore stores 00:00 or 23:59:59.999999999 of that same day. A null format
     * result stores "".
     */
    fun updateDate(time: Long, isEndOfDate: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
        calendar.timeInMillis = time
        val instant = calendar.toInstant()
        val date = LocalDateTime.ofInstant(instant, calendar.timeZone.toZoneId()).toLocalDate()
        val dateTime = if (isEndOfDate) date.atTime(LocalTime.MAX) else date.atStartOfDay()

        if (isEndOfDate) {
            dateRange.dateTo = dateTimeUtils.formatLocalDateTime(dateTime) ?: ""
            // The text is formatted from the picked instant itself, not from the adjusted start or
            // end time.
            dateToText.value = dateTimeUtils.formatDate(calendar.time)
        } else {
            dateRange.dateFrom = dateTimeUtils.formatLocalDateTime(dateTime) ?: ""
            dateFromText.value = dateTimeUtils.formatDate(calendar.time)
        }
    }
}
