/*
 * Builds an export screen's state from the navigation arguments held in a SavedStateHandle. The
 * start and end date strings become display text and a start-of-day to end-of-day range in
 * payPeriodRange, all set during construction. After that, updateDateRange turns a picked date in
 * milliseconds into a new start or end bound, along with its display text. An optional
 * FileTypeSelectorConfig is copied and posted to its own LiveData. A missing or null required
 * argument throws during init, so the view model is never built half-filled.
 */
package app.export.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.onboarding3.EventViewModel
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import app.livedata.SingleLiveEvent
import java.io.Serializable
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class PayPeriodExportViewModel(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper,
) : EventViewModel() {

    /**
     * Holds display-formatted text for the start date, set in init and replaced by
     * updateDateRange; endDateText works the same way for the end bound.
     */
    val startDateText = androidx.lifecycle.MutableLiveData<String>()
    val endDateText = androidx.lifecycle.MutableLiveData<String>()
    val startDateEvent = SingleLiveEvent<Pair<Long, Int>>()
    val endDateEvent = SingleLiveEvent<Pair<Long, Int>>()
    val exportViewVisible = androidx.lifecycle.MutableLiveData<Boolean>()

    val fileTypeSelectorConfig: androidx.lifecycle.MutableLiveData<FileTypeSelectorConfig>  = androidx.lifecycle.MutableLiveData()

    val exportEnabled = androidx.lifecycle.MutableLiveData<Boolean>()
    /**
     * Holds the formatted bounds that the export uses: startDate at the start of its day and
     * endDate at the end of its day.
     */
    val payPeriodRange = PayPeriodRange()

    var exportFormats: List<ExportFileFormat> = arrayListOf()

    /**
     * Arguments are checked in a fixed order: startDate, endDate, isExportViewVisible, then
     * config. The first one that fails throws, and nothing after it runs.
     */
    init {
        if (!savedStateHandle.contains("startDate")) {
            throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
        }
        val startDate: String = savedStateHandle.get<String>("startDate")
            ?: throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value")

        if (!savedStateHandle.contains("endDate")) {
            throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
        }
        val endDate: String = savedStateHandle.get<String>("endDate")
            ?: throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value")
        // This argument is optional. An absent key gives false, but a key that is present with a
        // null value throws.
        val isExportViewVisible: Boolean = if (savedStateHandle.contains("isExportViewVisible")) {
            savedStateHandle.get<Boolean>("isExportViewVisible")
                ?: throw IllegalArgumentException("Argument \"isExportViewVisible\" of type boolean does not support null values")
        } else {
            false
        }
        if (!savedStateHandle.contains("config")) {
            throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
        }
        // Checks the class itself, not the stored value, and throws UnsupportedOperationException
        // only when the type is neither Parcelable nor Serializable.
        if (!Parcelable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)
            && !Serializable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)
        ) {
            throw UnsupportedOperationException(FileTypeSelectorConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key must exist, but its value may still be null; in that case fileTypeSelectorConfig
        // receives no value at all.
        val config: FileTypeSelectorConfig? = savedStateHandle.get<FileTypeSelectorConfig>("config")

        startDateText.value = dateTimeUtils.toDisplayDate(startDate)
        endDateText.value = dateTimeUtils.toDisplayDate(endDate)
        exportViewVisible.value = isExportViewVisible
        // exportEnabled is only assigned when the view is visible, and then from exportFormats as
        // it stands at construction. When hidden, it stays without a value.
        if(isExportViewVisible) exportEnabled.value = exportFormats.isNotEmpty()
        payPeriodRange.startDate = dateTimeUtils.toStartOfDayString(startDate)
        payPeriodRange.endDate = dateTimeUtils.toEndOfDayString(endDate)
        config?.let {
            // postValue delivers the copied config later on the main thread. The date text above
            // is set synchronously, so observers see it before the config.
            fileTypeSelectorConfig.postValue(FileTypeSelectorConfig(
                it.showXlsxCard,
                it.showPdfCard,
                it.showQuickBookCard
            ))
        }
    }


    fun updateDateRange(dateInMillis: Long, shouldUpdateEndDate: Boolean) {
        val localCalendar = Calendar.getInstance()
        // Reads the millis in UTC, so the calendar day does not depend on the device zone. For
        // example, 0L always gives 1970-01-01.
        localCalendar.timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
        localCalendar.timeInMillis = dateInMillis

        val selectedDate = LocalDateTime.ofInstant(localCalendar.toInstant(),localCalendar.timeZone.toZoneId()).toLocalDate()
        // LocalTime.MAX is 23:59:59.999999999, so an end bound covers the whole picked day, while
        // a start bound begins at 00:00.
        val localDateTime = if (shouldUpdateEndDate) selectedDate.atTime(LocalTime.MAX) else selectedDate.atStartOfDay()

        if (shouldUpdateEndDate) {
            // If formatting yields null, the bound becomes an empty string rather than keeping its
            // old value.
            payPeriodRange.endDate = dateTimeUtils.formatLocalDateTime(localDateTime) ?: ""
            endDateText.value = dateTimeUtils.formatDate(localCalendar.time)
        } else {
            payPeriodRange.startDate = dateTimeUtils.formatLocalDateTime(localDateTime) ?: ""
            startDateText.value = dateTimeUtils.formatDate(localCalendar.time)
        }
    }

}
