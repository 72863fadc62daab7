/*
 * Drives a dialog where the user picks a date range and an export file type. Construction reads
 * the required startDate, endDate and config arguments and an optional isExportViewVisible flag.
 * It then shows the formatted dates and seeds payPeriodRange with the raw date strings. A non-null
 * config has its three card flags copied into a new FileTypeSelectorConfig. Each later
 * onDateSelected call rewrites one end of the range and its text and leaves the other end as it
 * was.
 */
package com.solrolio.viewModel.dialog.exportFileFormat

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.fileTypeSelectorConfig.FileTypeSelectorConfig
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import java.time.LocalTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper

@HiltViewModel
class SelectDateAndTypeForExportFileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper
) : DialogViewModel() {
    val startDateText = MutableLiveData<String>()
    val endDateText = MutableLiveData<String>()

    val startDateEvents = SingleLiveEvent<Pair<Long, Int>>()
    val endDateEvents = SingleLiveEvent<Pair<Long, Int>>()

    val isExportViewVisible = MutableLiveData<Boolean>()
    val fileTypeConfig = MutableLiveData<FileTypeSelectorConfig>()

    var exportFormats: List<ExportFileFormat> = ArrayList()
    val hasExportableFormats = MutableLiveData<Boolean>()

    val payPeriodRange = PayPeriodRange()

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
        // The key is optional and defaults to false when absent, but if present it must hold a
        // non-null Boolean.
        val isVisible = if (savedStateHandle.contains("isExportViewVisible")) {
            savedStateHandle.get<Boolean>("isExportViewVisible")
                ?: throw IllegalArgumentException("Argument \"isExportViewVisible\" of type boolean does not support null values")
        } else {
            false
        }
        if (!savedStateHandle.contains("config")) {
            throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java) &&
            !Serializable::class.java.isAssignableFrom(FileTypeSelectorConfig::class.java)
        ) {
            throw UnsupportedOperationException(
                FileTypeSelectorConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike the dates, a null config is accepted here; in that case fileTypeConfig never
        // receives a value.
        val config = savedStateHandle.get<FileTypeSelectorConfig>("config")


        startDateText.setValue(dateTimeUtils.formatDateString(startDate))
        endDateText.setValue(dateTimeUtils.formatDateString(endDate))
        isExportViewVisible.setValue(isVisible)

        // hasExportableFormats is set only when the export view is visible and otherwise keeps no
        // value. Here exportFormats is still the list created at its declaration.
        if (isVisible) {
            hasExportableFormats.setValue(
                exportFormats.isNotEmpty()
            )
        }

        payPeriodRange.startDate = startDate
        payPeriodRange.endDate = endDate

        if (config != null) {
            fileTypeConfig.postValue(
                FileTypeSelectorConfig(
                    showXlsxCard = config.showXlsxCard,
                    showPdfCard = config.showPdfCard,
                    showQuickBookCard = config.showQuickBookCard
                )
            )
        }
    }

    /**
     * Converts a picker's epoch-millisecond point into one bound of the range. Picked as the end
     * date, a day is stored at LocalTime.MAX (23:59:59.999999999). Picked as the start, it is
     * stored at midnight, so a range from one day to the same day covers that whole day.
     */
    fun onDateSelected(point: Long, isEndDate: Boolean) {
        // The zone is set before the millis, so the calendar's fields, and the date taken from
        // them, are read in UTC rather than in the device's zone.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone(ZoneId.of("UTC"))
            timeInMillis = point
        }
        val date = dateTimeUtils.toLocalDate(calendar)

        val dateTime = if (isEndDate) {
                date.atTime(LocalTime.MAX)
            } else {
                date.atStartOfDay()
            }

        if (isEndDate) {
            // If formatDateTime yields null, orEmpty stores an empty string, so the range bound
            // never holds null.
            payPeriodRange.endDate = dateTimeUtils.formatDateTime(dateTime).orEmpty()
            endDateText.setValue(dateTimeUtils.formatDate(calendar.time))
        } else {
            payPeriodRange.startDate = dateTimeUtils.formatDateTime(dateTime).orEmpty()
            startDateText.setValue(dateTimeUtils.formatDate(calendar.time))
        }
    }
}
