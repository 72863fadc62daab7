/*
 * Serves a paged list of third-party projects for a chosen since-date, with a checked flag on each
 * project, along with loading and refreshing flags. A new sinceDate value is debounced by 500 ms,
 * clears the shared selection map and starts a fresh repository paging flow cached in
 * viewModelScope. That flow is combined with pagingState, debounced by 50 ms, and merge turns each
 * CompanyCamProject into an IntegrationProject. The one SelectionStore map is shared by merge,
 * getSelectedCount and SyncProjectsLambda, which reads the checked ids from it. A new value
 * emitted by pagingState re-runs merge, so checkbox changes show up in the list.
 */
package app.integration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.core.DateTimeHelper
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.sync2.SyncRepository2
import app.sync2.getCompanyCamProjects
import app.util2.TextUtil
import com.solrolio.R
import com.solrolio.entity.project.CompanyCamProject
import com.solrolio.entity.project.IntegrationProject
import com.solrolio.viewModel.base.onChange.OnChange
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class IntegrationViewModel(
    val integrationRepository: SyncRepository2,
    private val integrationMapper: TextUtil,
    private val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    class SelectionStore { val selectedProjects = LinkedHashMap<String, Boolean>() }
    val syncTrigger = SingleLiveEvent<Int>()
    val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = isLoading
    val isRefreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = isRefreshing

    /**
     * Defaults to the instant seven days before the view model was created, formatted as an
     * ISO-8601 UTC string. Each new value restarts the project query.
     */
    val sinceDate = MutableLiveData(
        Instant.now().minus(7, ChronoUnit.DAYS)
            .atZone(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ISO_INSTANT)
    )

    val selection = SelectionStore()
    /**
     * The store is changed in place, so a fresh OnChange wrapper is what this flow emits to signal
     * a selection update.
     */
    private val _pagingState = MutableStateFlow(OnChange(selection))
    val pagingState: MutableStateFlow<OnChange<SelectionStore>> get() = _pagingState
    val pagingFlow = combine(
        sinceDate.asFlow()
            .debounce(500)
            // a new filter starts with an empty selection
            .onEach { selection.selectedProjects.clear() }
            .flatMapLatest {
                // flatMapLatest cancels the previous date's paging flow as soon as a newer date
                // arrives.
                integrationRepository.getCompanyCamProjects(it)
            }
            .cachedIn(viewModelScope),
        _pagingState.debounce(50),
        ::merge
    )

    init {
        // Emits the period-choices array resource id once, when the view model is created.
        syncTrigger.value = R.array.integration_period_company_cam
    }

    private fun merge(
        value: PagingData<CompanyCamProject>, selectionState: OnChange<SelectionStore>
    ): PagingData<IntegrationProject> {
        // The lambda runs lazily for each item as pages load, so the selection map gains ids only
        // for projects actually paged in.
        return value.map {
            // projects seen for the first time start unchecked
            selectionState.value.selectedProjects.putIfAbsent(it.id, false)
            IntegrationProject(
                it.id,
                name = TextUtil.trimLeadingWhitespace(it.name),
                address = TextUtil.trimLeadingWhitespace(it.address.streetAddressFirst),
                state = TextUtil.trimLeadingWhitespace(it.address.state),
                isThirdPartyProject = true,
                isChecked = true == selectionState.value.selectedProjects[it.id]
            )
        }
    }

    /**
     * Counts only entries set to true; the false entries that merge adds are not counted.
     */
    fun getSelectedCount() =
        selection.selectedProjects.filter { it.value }.size

    /**
     * The suspend call returns only after SyncProjectsLambda has finished inside this coroutine
     * scope.
     */
    suspend fun syncProjects() = coroutineScope { SyncProjectsLambda(this@IntegrationViewModel)(this) }
}
