/*
 * Loads the user's projects from the repository, filtered by the selected status tab and an
 * optional date range, and exposes them to the screen as LiveData and one-shot events. Each loaded
 * project is turned into a wrapper carrying its pin state. The wrappers are cached unsorted in
 * loadedWrappers, and every publish sends a copy ordered by descending pinnedTime. Local edits
 * such as delete, pin toggle and item refresh change that cache and publish it again. Search
 * results from the searcher skip the cache and go straight to wrappersLiveData. Project and sync
 * app events each trigger a full reload.
 */
package com.solrolio.viewModel.project

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appState.AppState
import com.solrolio.entity.company.Company
import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.project.ProjectDateRangeFilter
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.SwipeDemoType

import ca.LiveDataUtils

import app.camera.PinnedProjectsStore

import ga.AppStateProvider
import ga.ProjectDateFilterProvider

import app.search.ProjectsSearcher

import ja.ProjectSorter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import analytics.AnalyticsTracker

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.preferences.flow.AppPreferences

import app.sync2.ProjectRepository

import app.core.IntentFactory

import java.util.ArrayList
import java.util.Locale
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * All collaborators are injected through the constructor; user-derived fields are read once in
 * init and do not follow later changes to the stored user.
 */
class ProjectsListViewModel(
    @JvmField val projectRepository: ProjectRepository,
    @JvmField val resources: Resources,
    @JvmField val appPreferences: AppPreferences,
    @JvmField val pinProjectHelper: PinnedProjectsStore,
    @JvmField val intentUtils: IntentFactory,
    @JvmField val projectsSearcher: ProjectsSearcher,
    @JvmField val projectSorter: ProjectSorter,
    @JvmField val projectDateFilterProvider: ProjectDateFilterProvider,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val appStateProvider: AppStateProvider
) : BaseViewModel() {
    @JvmField
    var selectedWrapper: ProjectAdapterWrapper? = null

    @JvmField
    val projectsListLiveData: MutableLiveData<List<IFlexible<*>>> = MutableLiveData()

    /**
     * List the screen renders; it is written only by publishProjectsSuspend, on the main
     * dispatcher.
     */
    @JvmField
    val wrappersLiveData: MutableLiveData<List<ProjectAdapterWrapper>> = MutableLiveData()

    /**
     * Fired at the start of every loadProjects call and again when a load returns a non-empty
     * list.
     */
    @JvmField
    val projectsLoadedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * First value says whether the empty message may offer project creation; second is the message
     * text.
     */
    @JvmField
    val noProjectsMessageEvent: SingleLiveEvent<Pair<Boolean, String>> = SingleLiveEvent()

    /**
     * Fired when a load starts with an empty cache; loadingDoneEvent is fired instead when the
     * cache already has items.
     */
    @JvmField
    val emptyStateEvent = MutableLiveData<Unit>()

    @JvmField
    val loadingDoneEvent = MutableLiveData<Unit>()

    @JvmField
    val refreshDoneEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    @JvmField
    val filterPositionEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    @JvmField
    val openIntentEvent: SingleLiveEvent<Intent> = SingleLiveEvent()

    @JvmField
    val statusChangedEvent: SingleLiveEvent<Pair<String, ProjectStatus>> = SingleLiveEvent()

    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    @JvmField
    val loadingEvent = SingleLiveEvent<Boolean>()

    /**
     * Switched between the active and inactive filter icons by restoreDateFilter.
     */
    @JvmField
    val filterIconLiveData = MutableLiveData(R.drawable.ic_filters_not_active)

    @JvmField
    val clearSearchEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    @JvmField
    val searchOpenEvent = SingleLiveEvent<Unit>()

    @JvmField
    val snackbarEvent = SingleLiveEvent<Boolean>()

    @JvmField
    val projectsCountLiveData = MutableLiveData<Int>()

    @JvmField
    val selectedWrapperLiveData = MutableLiveData<ProjectAdapterWrapper>()

    @JvmField
    val createEnabledLiveData = MutableLiveData<Boolean>()

    @JvmField
    val searchEnabledLiveData = MutableLiveData<Boolean>()

    @JvmField
    val showTutorialProjectsEvent = SingleLiveEvent<Unit>()

    @JvmField
    val showTutorialActiveEvent = SingleLiveEvent<Unit>()

    /**
     * Unsorted cache of the last loaded wrappers that delete, refresh and status updates work on;
     * the screen receives sorted copies, never this list itself.
     */
    @JvmField
    val loadedWrappers = ArrayList<ProjectAdapterWrapper>()

    /**
     * Null when no user is stored, which makes canCreateCurrentProject false.
     */
    @JvmField
    val projectPermission: ProjectPermission?

    @JvmField
    val userId: String

    @JvmField
    var firstLoad = true

    @JvmField
    var tutorialShown = false

    /**
     * Picks the status string sent to the repository and limits creation to the current tab.
     */
    @JvmField
    var projectFilterType = ProjectFilterType.CURRENT_PROJECTS

    @JvmField
    var dateRangeFilter: ProjectDateRangeFilter? = null

    init {
        var user = appPreferences.getUser()
        projectPermission = user?.permissions?.projectPermission

        user = appPreferences.getUser()
        var id: String? = null
        if (user != null){
            id = user.id
        }
        // Falls back to an empty string when no user is stored.
        userId = id ?: ""

        // Search results are published without touching loadedWrappers. While a search runs,
        // searching is disabled; once it ends, both search and the create permission are restored.
        projectsSearcher.onResults = { wrappers, isSearching ->
            publishProjectsSuspend(wrappers, true)
            viewModelScope.launch {
                if (isSearching) {
                    searchEnabledLiveData.setValue(false)
                } else {
                    createEnabledLiveData.setValue(canCreateCurrentProject())
                    searchEnabledLiveData.setValue(true)
                }
            }
        }
    }

    /**
     * Both conditions are required, e.g. a user with createProject on the archived tab gets false.
     */
    private fun canCreateCurrentProject(): Boolean {
        return projectPermission?.createProject == true && projectFilterType == ProjectFilterType.CURRENT_PROJECTS
    }

    override fun isLoadingOnStartEnabled(): Boolean {
        return false
    }

    /**
     * Each event on either flow reloads with searching=false, so these reloads never reach the
     * tutorial. Because the catch is outside collect, an exception ends that flow's collection for
     * good.
     */
    override fun subscribeAppEvents() {
        val projectEvents = appEvents().projectEvents
        viewModelScope.launch {
            try {
                projectEvents.collect {
                    loadProjects(false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val syncEvents = appEvents().syncEvents
        viewModelScope.launch {
            try {
                syncEvents.collect {
                    loadProjects(false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tells the screen to reopen its search UI when the searcher is still active after a resume.
     */
    override fun onScreenResumed() {
        if (projectsSearcher.isSearchActive) {
            LiveDataUtils.trigger(searchOpenEvent)
        }
    }

    /**
     * Rebuilds the cache from scratch, so earlier local edits are replaced by the fresh data.
     * isRefresh is passed on as showDemo for the tutorial.
     */
    private fun publishProjects(projects: List<Project>, isRefresh: Boolean) {
        viewModelScope.launch {
            loadedWrappers.clear()
            projects.mapTo(loadedWrappers) { pinProjectHelper.toWrapper(it) }
            publishProjectsSuspend(ArrayList(loadedWrappers.sortedByDescending { it.pinnedTime }), isRefresh)
            maybeShowTutorial(isRefresh, SwipeDemoType.PROJECT_LIST)
        }
    }

    /**
     * All four checks must pass. The flag is stored after the one-second wait but before the event
     * fires, so the tutorial is shown at most once while that preference stays set.
     */
    private suspend fun maybeShowTutorial(showDemo: Boolean, swipeType: SwipeDemoType) {
        val company: Company? = appPreferences.getCompany()
        val isFirstProjectAdded = LiveDataUtils.orFalse(company?.isFirstProjectWasAdded)
        val foreground = appStateProvider.appState == AppState.FOREGROUND
        val notShown: Boolean = !appPreferences.preferences.getBoolean("is.tutorial.done", false)
        if (showDemo && isFirstProjectAdded && foreground && notShown) {
            delay(1000)
            appPreferences.preferences.edit().putBoolean("is.tutorial.done", true).apply()
            when (swipeType) {
                SwipeDemoType.ACTIVE_PROJECT -> LiveDataUtils.trigger(showTutorialActiveEvent)
                SwipeDemoType.PROJECT_LIST -> LiveDataUtils.trigger(showTutorialProjectsEvent)
                else -> Unit
            }
        }
    }

    /**
     * setValue must run on the main thread, hence the switch to Dispatchers.Main.
     */
    private suspend fun publishProjectsSuspend(wrappers: List<ProjectAdapterWrapper>, searching: Boolean) {
        withContext(Dispatchers.Main) {
            this@ProjectsListViewModel.wrappersLiveData.setValue(wrappers)
        }
    }

    /**
     * Does nothing when no cached wrapper has this id. Otherwise it removes the first match,
     * unpins the project and publishes the re-sorted remainder.
     */
    fun deleteFromLocalList(projectId: String) {
        viewModelScope.launch {
            val itemToDelete: ProjectAdapterWrapper? = loadedWrappers.firstOrNull { it.project._id==projectId}
            if (itemToDelete != null) {
                loadedWrappers.removeAt(loadedWrappers.indexOf(itemToDelete))
                val deletedProject: Project = itemToDelete.project
                pinProjectHelper.unpin(deletedProject)
                val pinnedList = ArrayList(loadedWrappers.sortedByDescending { it.pinnedTime })
                publishProjectsSuspend(pinnedList, false)
            }
        }
    }

    /**
     * The first events are based on the cache from the previous load, so the UI reacts before the
     * network call starts.
     */
    fun loadProjects(searching: Boolean) {
        if (loadedWrappers.isEmpty()) {
            LiveDataUtils.triggerNow(emptyStateEvent)
        } else {
            LiveDataUtils.triggerNow(loadingDoneEvent)
            loadingEvent.postValue(false)
        }
        LiveDataUtils.trigger(projectsLoadedEvent)
        viewModelScope.launch {
            // Maps the tab to the repository status, e.g. ARCHIVED_PROJECTS sends "archived".
            val statuses = when(projectFilterType) {
                ProjectFilterType.CURRENT_PROJECTS -> arrayOf("current")
                ProjectFilterType.ARCHIVED_PROJECTS -> arrayOf("ARCHIVED".lowercase(Locale.ROOT))
                ProjectFilterType.COMPLETED_PROJECTS -> arrayOf("COMPLETED".lowercase(Locale.ROOT))
                ProjectFilterType.ASSIGNED_PROJECTS -> arrayOf("assigned")
            }
            val currentFilter: ProjectDateRangeFilter? = dateRangeFilter
            var dates: Pair<String, String>? = null
            if (currentFilter != null) {
                // The range covers the whole of both boundary days
                dates = Pair(projectDateFilterProvider.formatDate(currentFilter.dateFrom, 0, 0, 0),
                        projectDateFilterProvider.formatDate(currentFilter.dateTo, 23, 59, 59))
            }
            // The status array is spread into the vararg; dateFrom and dateTo stay null when no
            // date filter is set.
            val response = projectRepository.getProjects(*statuses, dateFrom = dates?.first, dateTo = dates?.second)

            if (response is DataSourceResult.Success) {
                val projectsResponse: ProjectsResponse? = response.data as ProjectsResponse?
                var isNotFound: Boolean = true
                val projects = projectsResponse?.projects
                if (projects != null) {
                    if (projects.isNotEmpty()) {
                        LiveDataUtils.trigger(projectsLoadedEvent)
                    } else {
                        noProjectsMessageEvent.setValue(Pair(canCreateCurrentProject(),resources.getString(R.string.projects_no_yet)))
                    }
                    publishProjects(projects, searching)
                    isNotFound = false
                }
                // A null project list is handled like an empty one: show the no-projects message
                // and publish an empty list.
                if (isNotFound){
                    noProjectsMessageEvent.setValue(Pair(canCreateCurrentProject(),resources.getString(R.string.projects_no_yet)))
                    publishProjects(ArrayList(), searching)
                }
                LiveDataUtils.trigger(loadingDoneEvent)
                loadingEvent.setValue(false)
            } else if (response is DataSourceResult.Error) {
                publishProjects(ArrayList(), searching)
                loadedWrappers.clear()
                handleError(response.dataSourceError)
                LiveDataUtils.trigger(loadingDoneEvent)
                loadingEvent.setValue(false)
            }
        }
    }

    /**
     * Uses the typed getParcelable overload on API 33 and later and a cast on older versions. A
     * missing key clears the filter and shows the inactive icon.
     */
    fun restoreDateFilter(bundle: Bundle){
        dateRangeFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("project.filter.date.range", ProjectDateRangeFilter::class.java);
        } else {
            bundle.getParcelable("project.filter.date.range") as? ProjectDateRangeFilter;
        };
        filterIconLiveData.setValue(if (dateRangeFilter == null) R.drawable.ic_filters_not_active else R.drawable.ic_filter_active)
        // Reloads with true, which is the path on which publishProjects may show the list
        // tutorial.
        loadProjects(true)
    }


    /**
     * Changes the cached project in place and does nothing for an unknown id; statusChangedEvent
     * carries the id and the new status.
     */
    fun updateProjectStatus(projectId: String, status: ProjectStatus) {
        loadedWrappers.firstOrNull { it.project._id == projectId }?.let {
            it.project.status = status
            val project = it.project
            onDataChanged()
            viewModelScope.launch {
                statusChangedEvent.setValue(Pair(project._id, project.status))
            }
        }
    }

    /**
     * Builds a fresh wrapper so the pin state is read again, and appends it to the cache. The
     * stable sort then places it, e.g. an unpinned item moves after the other items that have the
     * same pinnedTime.
     */
    fun refreshItem(project: Project) {
        viewModelScope.launch {
            val index = loadedWrappers.indexOfFirst { it.project._id==project._id}
            if (index != -1) {
                loadedWrappers.removeAt(index)
                loadedWrappers.add(pinProjectHelper.toWrapper(project))
                val pinnedList = ArrayList(loadedWrappers).sortedByDescending { it.pinnedTime }.toMutableList()
                publishProjectsSuspend(pinnedList, false)
            }
        }
    }

    /**
     * Changes the pin state in the store first, so the wrapper that refreshItem rebuilds shows the
     * new state.
     */
    fun togglePin(wrapper: ProjectAdapterWrapper) {
        if (wrapper.isPinned) {
            pinProjectHelper.unpin(wrapper.project)
        } else {
            pinProjectHelper.pin(wrapper.project)
        }
        refreshItem(wrapper.project)
    }
}
