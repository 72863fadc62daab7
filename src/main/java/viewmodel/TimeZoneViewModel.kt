package viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import app.sync2.CompanyRepository
import app.sync2.simpleCheckLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.timezone.TimeZone
import kotlinx.coroutines.launch

/**
 * State of SelectTimeZoneDialog: the time zones the backend lists (loaded once, behind the
 * shimmer), narrowed by the search text; at most one is selected, and the set button shows only
 * while one is.
 */
class TimeZoneViewModel(private val companyRepository: CompanyRepository) : EventViewModel() {

    val timeZones = MutableLiveData<List<TimeZone>>()
    val hasSelection = MutableLiveData(false)
    val clearSearchEvent = SingleLiveEvent<Unit>()
    val showShimmerEvent = SingleLiveEvent<Unit>()
    val hideShimmerEvent = SingleLiveEvent<Unit>()

    private var allTimeZones: List<String> = emptyList()

    init {
        viewModelScope.launch {
            showShimmerEvent.value = Unit
            when (val result = companyRepository.apiCall { companyRepository.simpleCheckLambda() }) {
                is DataSourceResult.Success -> {
                    allTimeZones = result.data?.data?.timezones.orEmpty()
                    timeZones.value = allTimeZones.map { TimeZone(it) }
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
            hideShimmerEvent.value = Unit
        }
    }

    /** Zones whose id contains [query], ignoring case; the selected zone stays selected if it still shows. */
    fun searchTimeZones(query: String) {
        val selected = timeZones.value?.firstOrNull { it.isSelected }?.id
        timeZones.value = allTimeZones.filter { it.contains(query.trim(), ignoreCase = true) }
            .map { TimeZone(it, isSelected = it == selected) }
        hasSelection.value = timeZones.value!!.any { it.isSelected }
    }

    fun publishResult(bundle: Bundle, resultKey: String) = postResult(bundle, resultKey)

    fun dismissDialog() = notifyEvent()
}
