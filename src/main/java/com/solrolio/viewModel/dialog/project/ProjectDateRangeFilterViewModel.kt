/*
 * Holds the state for a start and end date filter. Both texts start as today's date formatted by
 * dateTimeUtils, and both pickers start disabled. selectedStartDate and selectedEndDate start at 0
 * and are written from outside. startDateEvent and endDateEvent carry Long values to the screen.
 */
package com.solrolio.viewModel.dialog.project

import androidx.lifecycle.MutableLiveData
import java.util.Date
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper

class ProjectDateRangeFilterViewModel(
    private val dateTimeUtils: DateTimeHelper
) : DialogViewModel() {

    var selectedStartDate: Long = 0
    var selectedEndDate: Long = 0

    val startDateText = MutableLiveData<String>()
    val endDateText = MutableLiveData<String>()

    val startDateEvent = SingleLiveEvent<Long>()
    val endDateEvent = SingleLiveEvent<Long>()

    val startDateEnabled = MutableLiveData<Boolean>()
    val endDateEnabled = MutableLiveData<Boolean>()

    init {
        startDateText.setValue(dateTimeUtils.formatDate(Date()))
        endDateText.setValue(dateTimeUtils.formatDate(Date()))
        endDateEnabled.setValue(false)
        startDateEnabled.setValue(false)
    }
}
