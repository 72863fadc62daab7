package app.daterange

import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.onboarding3.EventViewModel
import app.livedata.SingleLiveEvent
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

class DateRangeViewModel(private val dateTimeUtils: DateTimeHelper) : EventViewModel() {

    val startDate = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()

    var selectedStartMillis: Long = 0
    var selectedEndMillis: Long = 0

    val startMillis = SingleLiveEvent<Long>()
    val endMillis = SingleLiveEvent<Long>()

    val isStartPickerOpen = MutableLiveData<Boolean>()
    val isEndPickerOpen = MutableLiveData<Boolean>()

    /**
     * Both dates start as today in medium format and both pickers start closed, so observers get a
     * value before any selection.
     */
    init {
        startDate.value = dateTimeUtils.formatMediumDate(Date())
        endDate.value = dateTimeUtils.formatMediumDate(Date())
        isStartPickerOpen.value = false
        isEndPickerOpen.value = false
    }

    /**
     * A day picked for the start of the range. The picker hands the day's UTC midnight, shown here
     * as that calendar day.
     */
    fun onStartDatePicked(time: Long) {
        startDate.value = formatPickedDay(time)
        selectedStartMillis = time
        isStartPickerOpen.value = true
        isEndPickerOpen.value = true
    }

    /** A day picked for the end of the range; as [onStartDatePicked]. */
    fun onEndDatePicked(time: Long) {
        endDate.value = formatPickedDay(time)
        selectedEndMillis = time
        isEndPickerOpen.value = true
        isStartPickerOpen.value = true
    }

    /** The range is taken: both pickers count as closed again. */
    fun commitDates() {
        isStartPickerOpen.value = false
        isEndPickerOpen.value = false
    }

    private fun formatPickedDay(time: Long): String {
        val day = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC).toLocalDate()
        return dateTimeUtils.formatMediumDate(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()))
    }
}
