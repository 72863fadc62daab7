/*
 * Drives a project search screen. It installs loadProjects as the searcher's projectsLoader, so
 * fetches run through the repository. Results are wrapped with pin state for the active filter
 * type, ordered by sortProjects and published as projectItems. Each publish launches
 * notifyProjectsChanged, which refetches and refills allProjects and emits its size.
 * loadProjectList falls back to allProjects when the searcher returns nothing, and
 * updateProjectStatus looks projects up in it.
 */
package com.solrolio.viewModel.search

import android.content.Intent
import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.call
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus
import app.camera.PinnedProjectsStore
import app.search.ProjectsSearcher
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.projects.ProjectFilter
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.core.IntentFactory

class SearchProjectsViewModel(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val resources: Resources,
    private val projectDataSource: ProjectRepository,
    private val intentUtils: IntentFactory,
    private val pinProjectHelper: PinnedProjectsStore,
    private val projectsSearcher: ProjectsSearcher,
) : BaseViewModel() {

    val projectItems = MutableLiveData<List<ProjectAdapterWrapper>>()
    val loadingEvent = SingleLiveEvent<Unit>()
    val emptyMessage = SingleLiveEvent<Pair<Boolean, String>>()
    val loadingState = SingleLiveEvent<Boolean>()
    val refreshingState = SingleLiveEvent<Boolean>()
    val countEvent = SingleLiveEvent<Int>()
    val intentEvent = SingleLiveEvent<Intent>()
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * Filled only inside the coroutine launched by notifyProjectsChanged, so it starts empty and
     * can lag behind the list on screen.
     */
    private val allProjects = ArrayList<ProjectAdapterWrapper>()

    /**
     * Built from the required activeFilterType argument. It throws UnsupportedOperationException
     * if ProjectFilterType is neither Parcelable nor Serializable, and IllegalArgumentException if
     * the value is missing or null.
     */
    private val filter = ProjectFilter(
        run {
            if (!savedStateHandle.contains("activeFilterType")) {
                throw IllegalArgumentException("Required argument \"activeFilterType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ProjectFilterType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProjectFilterType::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProjectFilterType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<ProjectFilterType>("activeFilterType")
                ?: throw IllegalArgumentException("Argument \"activeFilterType\" is marked as non-null but was passed a null value")
        },
    )

    init {
        refreshingState.value = false

        // The false flag keeps the empty message hidden, with the no-results text preloaded.
        emptyMessage.value = Pair(false, resources.getString(R.string.projects_no_results_found))

        projectsSearcher.projectsLoader = { loadProjects() }
    }

    private suspend fun loadProjects(): List<Project> {
        loadingState.value = true

        // Without an auth token no request is made and an empty list is returned, which leaves
        // loadingState true and refreshingState unchanged.
        if (appPreferences.getAuthToken() == null) {
            return ArrayList()
        }

        return when (val dataSourceResult = projectDataSource.getProjects(arrayOf("current"), null, null)) {
            is DataSourceResult.Success<*> -> {
                refreshingState.value = false
                // A null response or a null projects list both become an empty list.
                val projectListResponse = dataSourceResult.data as ProjectsResponse?
                projectListResponse?.projects ?: ArrayList()
            }

            is DataSourceResult.Error -> {
                showDataServerError(dataSourceResult.dataSourceError)
                refreshingState.value = false
                ArrayList()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When the searcher returns nothing, the allProjects object itself is passed to sortProjects
     * rather than a fresh wrap.
     */
    suspend fun loadProjectList() {
        val projects = projectsSearcher.getProjects()
        val sortedProjects = if (projects.isEmpty()) allProjects else
            pinProjectHelper.wrapProjects(projects, filter.type)

        sortProjects(sortedProjects)
    }

    suspend fun searchProjects(query: String) {
        val (filteredProjects, hasSearchQuery) = projectsSearcher.filter(query)
        // The empty-results message or loadingEvent is sent only when the searcher reports an
        // active query, and sortProjects then sends its own signal as well.
        if (hasSearchQuery) {
            if (filteredProjects.isEmpty()) {
                emptyMessage.value = Pair(false, resources.getString(R.string.projects_no_results_found))
            } else {
                loadingEvent.call()
            }
        }

        val sortedFilteredProjects = pinProjectHelper.wrapProjects(filteredProjects, filter.type)
        sortProjects(sortedFilteredProjects)
    }

    /**
     * Does nothing if allProjects holds no matching _id. The status is changed in place on the
     * cached project before the repository call is launched, and the list is not re-sorted.
     */
    fun updateProjectStatus(projectId: String, status: ProjectStatus) {
        allProjects.firstOrNull { it.project._id == projectId }?.let {
            it.project.status = status
            val project = it.project
            showLoading()
            viewModelScope.launch {
                projectDataSource.updateProjectStatus(project)
            }
        }
    }

    fun notifyProjectsChanged() {
        viewModelScope.launch {
            val projects = projectsSearcher.getProjects()
            allProjects.clear()
            allProjects.addAll(pinProjectHelper.wrapProjects(projects, filter.type))
            countEvent.value = allProjects.size
        }
    }

    /**
     * Pinned projects come first, sorted by name. Unpinned projects follow in status groups
     * STARTED, ADDED, COMPLETED and ARCHIVED, each sorted by name. Unpinned projects whose status
     * is none of these four are left out.
     */
    fun sortProjects(projects: ArrayList<ProjectAdapterWrapper>) {
        val combinedList = java.util.ArrayList<ProjectAdapterWrapper>(projects.size)

        val activeProjects = projects.filter { !it.isPinned }
        val pinnedProjects = projects.filter { it.isPinned }

        val groupByStatus = activeProjects.groupBy { it.project.status }

        combinedList.addAll(pinnedProjects.sortedBy { it.project.name })
        groupByStatus[ProjectStatus.STARTED]?.let {
            combinedList.addAll(it.sortedBy { project -> project.project.name })
        }
        groupByStatus[ProjectStatus.ADDED]?.let {
            combinedList.addAll(it.sortedBy { project -> project.project.name })
        }
        groupByStatus[ProjectStatus.COMPLETED]?.let {
            combinedList.addAll(it.sortedBy { project -> project.project.name })
        }
        groupByStatus[ProjectStatus.ARCHIVED]?.let {
            combinedList.addAll(it.sortedBy { project -> project.project.name })
        }

        // An empty result sends the projects_no_yet text with a false flag; otherwise loadingEvent
        // fires.
        if (combinedList.isEmpty()) emptyMessage.value =
            Pair(false, resources.getString(R.string.projects_no_yet)) else loadingEvent.call()

        // Both sorts are stable, so pinned STARTED projects rise above other pinned ones. For
        // example, [pinned ADDED A, pinned STARTED B, STARTED C, ADDED D] first becomes [B, C, A,
        // D] and then [B, A, C, D].
        val sortedList = combinedList
            .sortedByDescending { it.project.status == ProjectStatus.STARTED }
            .sortedByDescending { it.isPinned }

        projectItems.value = if (sortedList.isEmpty()) ArrayList() else sortedList
        // Every call launches a background refetch that replaces allProjects and emits countEvent.
        notifyProjectsChanged()
    }

}
