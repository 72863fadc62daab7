/*
 * Pages the integration projects changed since a chosen timestamp and overlays the user's
 * selection on each page. Each new searchQuery value is debounced, then clears the selection and
 * restarts paging from the repository. The cached paging stream is combined with selectionChanges,
 * so a new selection emission re-runs merge over the current pages without reloading them. The
 * selection lives in one shared SelectedProjects map that merge and countSelected read.
 */
package com.solrolio.viewModel.syncProjectListViewModel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.solrolio.R
import com.solrolio.entity.project.IntegrationProject
import ea.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import app.onboarding3.BaseViewModel
import rh.OnChange
import app.livedata.SingleLiveEvent
import w9.IntegrationRepository
import app.core.DateTimeHelper

class SyncCompanyCamProjectListViewModel(
    resources: Resources,
    private val integrationRepository: IntegrationRepository,
    val settings: Settings,
    val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {
    val periodOptions = SingleLiveEvent<List<String>>()
    private val isLoading = MutableLiveData(false)
    val isLoadingLive = isLoading
    val isSelectAll = MutableLiveData(false)
    val isSelectAllLive = isSelectAll

    /**
     * The initial value is DateTimeHelper.getPastDateTimestamp(7); every value becomes the since
     * argument to projectsPaging.
     */
    val searchQuery =
        MutableLiveData(DateTimeHelper.getPastDateTimestamp(7))

    val selectedProjects = SelectedProjects()

    /**
     * The flow wraps the same SelectedProjects instance. Emitting a new value is what makes
     * pagingFlow re-apply the selection.
     */
    val selectionChanges = MutableStateFlow(OnChange(selectedProjects))

    init {
        val description = resources.getStringArray(R.array.integration_period_company_cam).toList()
        periodOptions.postValue(description)
    }

    /**
     * Waits 500 ms for query changes to settle. flatMapLatest drops the previous paging stream,
     * and cachedIn keeps loaded pages in viewModelScope, so selection updates, debounced by 50 ms,
     * re-merge the cached data.
     */
    val pagingFlow: Flow<PagingData<IntegrationProject>> = combine(
        searchQuery.asFlow()
            .debounce(500)
            .onEach { selectedProjects.selected.clear() }
            .flatMapLatest { since ->
                integrationRepository.projectsPaging(since)
            }
            .cachedIn(viewModelScope),
        selectionChanges.debounce(50),
        ::merge
    )

    /**
     * Selection state of the projects, keyed by project id.
     */
    class SelectedProjects {
        // An id that is absent from the map counts as not selected.
        val selected = mutableMapOf<String, Boolean>()
    }

    // Applies the current selection to every project of the page.
    private fun merge(
        pagingData: PagingData<IntegrationProject>,
        onChange: OnChange<SelectedProjects>
    ): PagingData<IntegrationProject> = pagingData.map { project ->
        val id = project.id.toString()
        // merge reads the shared map rather than its onChange argument, and it sets the flag on
        // the project object in place.
        project.selected = selectedProjects.selected[id] ?: false
        project
    }

    /**
     * Counts only entries set to true. For example, {"1": true, "2": false} gives 1.
     */
    fun countSelected() = selectedProjects.selected.filter { it.value }.size
}
