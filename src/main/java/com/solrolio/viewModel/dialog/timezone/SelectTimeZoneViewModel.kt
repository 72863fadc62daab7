/*
 * Holds the state for a time zone picker dialog as LiveData fields. On creation it resets
 * clearEvent and starts loadTimeZones in a coroutine.
 */
package com.solrolio.viewModel.dialog.timezone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.DialogViewModel
import com.solrolio.entity.timezone.TimeZone
import kotlinx.coroutines.launch
import ca.LiveDataUtils
import app.sync2.CompanyRepository
import search.TimeZoneSearcher
import timezones.loadTimeZones

class SelectTimeZoneViewModel(
    private val repository: CompanyRepository,
    private val timeZoneSearcher: TimeZoneSearcher
) : DialogViewModel() {

    val timeZonesLiveData = MutableLiveData<List<TimeZone>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val clearEvent = MutableLiveData<Unit>()

    val navigateBackEvent = MutableLiveData<Unit>()
    val showErrorEvent = MutableLiveData<Unit>()

    init {
        LiveDataUtils.resetEvent(clearEvent)
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so the load does
        // not outlive the dialog's ViewModel.
        viewModelScope.launch {
            loadTimeZones()
        }
    }

}
