/*
 * Loads the company's projects once, on construction, through the integration repository, and
 * publishes them newest id first in projects. isLoading is set for the duration of the request.
 * Errors go to the inherited onError. periodOptions is filled from a string array so the screen
 * can offer period choices.
 */
package com.solrolio.viewModel.syncProjectListViewModel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.IntegrationProject
import ea.Settings
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import w9.IntegrationRepository
import app.sync2.ProjectRepository
import app.core.DateTimeHelper

class SyncSolroLioProjectListViewModel(
    private val projectRepository: ProjectRepository,
    private val integrationRepository: IntegrationRepository,
    val settings: Settings,
    resources: Resources,
    val dateTimeUtils: DateTimeHelper
) : BaseViewModel() {
    var selectedCount = 0
    val projects = MutableLiveData<List<IntegrationProject>>(listOf())
    val projectsLive = projects
    val periodOptions = SingleLiveEvent<List<String>>()
    private val isLoading = MutableLiveData(false)
    val isLoadingLive = isLoading
    val isSelectAll = MutableLiveData(false)
    val isSelectAllLive = isSelectAll

    init {
        val description = resources.getStringArray(R.array.integration_period_construction_clock).toList()
        periodOptions.postValue(description)

        // The fetch starts as soon as the view model exists and runs in viewModelScope, so leaving
        // the screen cancels it.
        viewModelScope.launch {
            loadProjects()
        }
    }

    private suspend fun loadProjects() {
        // postValue can be called from any thread, but values posted in quick succession may be
        // merged into a single delivery.
        isLoading.postValue(true)

        val companyResponse = integrationRepository.fetchCompanyDetail()

        when (companyResponse) {
            is DataSourceResult.Success -> {
                // Example: ids 3, 10, 7 become 10, 7, 3.
                val projectList = companyResponse.data?.projects?.sortedByDescending {
                    it.id
                }

                // A success without projects keeps the previous list, which starts empty.
                if (projectList != null) {
                    projects.postValue(projectList)
                }

                // Loading is cleared here on success and in the error branch on failure.
                isLoading.postValue(false)
            }
            is DataSourceResult.Error -> {
                // Loading is cleared before onError runs, so observers of isLoading see the load
                // end even when the request fails.
                isLoading.postValue(false)
                onError(companyResponse.dataSourceError)
            }
        }
    }
}
