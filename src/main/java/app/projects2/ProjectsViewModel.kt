/*
 * Loads, orders and publishes a user's projects for a list screen, reporting results through
 * LiveData fields and events. Projects come from the repository in loadProjects or from
 * ProjectsSearcher, and PinnedProjectsStore orders them for the active filter. Every list path
 * ends in publishSortedProjects, which builds the final order, posts it and then calls
 * reloadProjects. projectWrappers is the in-memory list that refreshProjectList falls back to and
 * removeProject edits.
 */
package app.projects2

import android.content.Intent
import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.IntentFactory
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.response.ProjectsResponse
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.camera.PinnedProjectsStore
import projectsearch.nav.SearchProjectsFragmentArgs
import com.solrolio.entity.project.Project
import app.search.ProjectsSearcher
import app.projects.PinnedTimeComparator
import app.project.sorting.ProjectGrouper.CompletedDateComparator
import java.io.Serializable

class ProjectsViewModel(
        savedStateHandle: SavedStateHandle,
        val appPreferences: AppPreferences,
        private val resources: Resources,
        val projectRepository: ProjectRepository,
        val intentUtils: IntentFactory,
        val pinProjectHelper: PinnedProjectsStore,
        val projectsSearcher: ProjectsSearcher,
) : BaseViewModel() {
    val projectsLiveData = MutableLiveData<List<ProjectAdapterWrapper>>()
    val navigateEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Pair<Boolean, String>>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val refreshingEvent = SingleLiveEvent<Boolean>()
    val scrollEvent = SingleLiveEvent<Int>()
    val intentEvent = SingleLiveEvent<Intent>()
    val finishEvent = SingleLiveEvent<Unit>()

    /**
     * In-memory wrappers, used when the searcher returns nothing and edited by removeProject.
     */
    val projectWrappers = ArrayList<ProjectAdapterWrapper>()

    // Reads the "activeFilterType" navigation argument
    val filter = run {
        if (!savedStateHandle.contains("activeFilterType")) {
            throw IllegalArgumentException("Required argument \"activeFilterType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ProjectFilterType::class.java)
                && !Serializable::class.java.isAssignableFrom(ProjectFilterType::class.java)) {
            throw UnsupportedOperationException(ProjectFilterType::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val activeFilterType = savedStateHandle.get<ProjectFilterType>("activeFilterType")
                ?: throw IllegalArgumentException("Argument \"activeFilterType\" is marked as non-null but was passed a null value")
        SearchProjectsFragmentArgs(activeFilterType)
    }

    /**
     * Sets the starting event values, then hands the searcher callbacks into this model so it can
     * reload through loadProjects.
     */
    init {
        refreshingEvent.value = false
        messageEvent.value = (false to resources.getString(R.string.no_active_projects_msg))

        projectsSearcher.clearProjectList = { loadProjects() }
        projectsSearcher.clearListAction = ClearProjectListLambda(this)
    }

    /**
     * Sets loadingEvent, then returns an empty list without fetching when no user is stored.
     * Otherwise it asks the repository for the "current" projects. A success with null data and
     * any error both give an empty list, and both clear refreshingEvent; errors reach handleError
     * first.
     */
    suspend fun loadProjects(): List<Project> {
        loadingEvent.value = true
        if (appPreferences.getUser() == null) return ArrayList()

        val projectsResult = projectRepository.fetchProjectsIfNeeded(arrayOf("current"))
        return when (projectsResult) {
            is DataSourceResult.Success -> {
                refreshingEvent.value = false
                projectsResult.data?.projects ?: arrayListOf()
            }
            is DataSourceResult.Error -> {
                handleError(projectsResult.dataSourceError)
                refreshingEvent.value = false
                arrayListOf()
            }
        }
    }

    /**
     * Uses the searcher's list, ordered for the active filter, when it has entries; otherwise it
     * republishes projectWrappers without the store's ordering.
     */
    suspend fun refreshProjectList() {
        val foundParameters = projectsSearcher.loadProjectList()
        val projectList = if (foundParameters.isNotEmpty()) {
            pinProjectHelper.getSortedProjects(foundParameters, filter.activeFilterType)
        } else projectWrappers
        publishSortedProjects(projectList)
    }

    /**
     * A null query is searched as an empty string. The message or navigate event fires only when
     * the searcher reports success, but the result is ordered and published either way.
     */
    suspend fun searchProjects(text: String?) {
        val (projectList, success) = projectsSearcher.search(text.orEmpty())
        if (success) when (projectList.isEmpty()) {
            true -> messageEvent.value = (false to resources.getString(R.string.no_active_projects_msg))
            false -> navigateEvent.signalAsync()
        }
        val sortedList = pinProjectHelper.getSortedProjects(projectList, filter.activeFilterType)
        publishSortedProjects(sortedList)
    }


    /** Deletes the project the dialog confirmed; the list drops it. */
    suspend fun deleteProject(projectId: String) = LeaveCompanyLambda(this, projectId).invoke(viewModelScope)

    /** Saves the status the dialog confirmed and moves the project in or out of the list. */
    suspend fun refreshProjectList(project: Project) = UpdateProjectStatusLambda(this, project).invoke(viewModelScope)

    /**
     * Matches the first wrapper whose project _id equals projectId, and changes nothing when none
     * matches. Otherwise it drops the wrapper, unpins its project and republishes.
     */
    suspend fun removeProject(projectId: String) {
        val project = projectWrappers.firstOrNull { it.project._id == projectId }
        project?.let {
            projectWrappers.remove(it)
            pinProjectHelper.unpinProject(project.project)
            refreshProjectList()
        }
    }

    fun reloadProjects() {
        viewModelScope.launch(block = ResetCounterLambda(this))
    }

    /**
     * Puts pinned wrappers first, then unpinned STARTED, ADDED and COMPLETED groups, each sorted
     * by its own comparator. Unpinned wrappers with any other status are left out. For example, 2
     * pinned, 3 STARTED and 1 ADDED give 6 entries in that order.
     */
    private fun publishSortedProjects(list: List<ProjectAdapterWrapper>) {
        val sortedProjects = ArrayList<ProjectAdapterWrapper>(list.size)

        val activeProjects = list.filter { !it.isPinned }
        val pinnedProjects = list.filter { it.isPinned }
        val mappedProjects = activeProjects.groupBy { wrapper -> wrapper.project.status }

        val sortedPinnedProjects = pinnedProjects.sortedWith(PinnedTimeComparator())
        sortedProjects.addAll(sortedPinnedProjects)


        mappedProjects[ProjectStatus.STARTED]?.let { projects ->
            val result = projects.sortedWith(StartedDateComparator<ProjectAdapterWrapper>())
            sortedProjects.addAll(result)
        }
        mappedProjects[ProjectStatus.ADDED]?.let { projects ->
            val result = projects.sortedWith(CreatedAtComparator<ProjectAdapterWrapper>())
            sortedProjects.addAll(result)
        }
        mappedProjects[ProjectStatus.COMPLETED]?.let { projects ->
            val result = projects.sortedWith(CompletedDateComparator())
            sortedProjects.addAll(result)
        }

        // An empty result shows the no-projects message; otherwise navigateEvent is signalled.
        if (sortedProjects.isEmpty()) {
            messageEvent.value = (false to resources.getString(R.string.no_projects_msg))
        } else {
            navigateEvent.signalAsync()
        }

        // sortedWith is stable, so PinnedComparator, applied last, sets the main order.
        // ActiveUsersComparator breaks its ties, and the group order built above breaks any that
        // remain.
        val compList = sortedProjects.sortedWith(ActiveUsersComparator<ProjectAdapterWrapper>()).sortedWith(PinnedComparator<ProjectAdapterWrapper>())

        when (compList.isEmpty()) {
            true -> projectsLiveData.value = arrayListOf()
            false -> projectsLiveData.value = compList
        }

        // Runs after every publish, so each refresh, search or removal also launches
        // ResetCounterLambda.
        reloadProjects()
    }
}
