package app.daterange

import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.onboarding3.EventViewModel
import app.livedata.SingleLiveEvent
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
}
