/*
 * Holds the project list screen state. onStop fetches projects from the repository, and
 * updateProjects copies them into cachedProjects and the searcher, then splits them into
 * allowedProjects and restrictedProjects by assignment. SingleLiveEvent and MutableLiveData fields
 * carry loading, message, dismiss and data-loaded signals to observers, and helpers such as
 * FilterProjects read and write these fields directly. userId comes from the saved state and must
 * be present when the view model is built, while projectPermission is read once from the stored
 * user.
 */
package app.projects

import com.solrolio.R
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.search.ProjectsSearcher
import app.sync2.ProjectRepository
import app.livedata.SingleLiveEvent
import app.ui.replaceAll
import app.ui.signal
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.project.Project
import com.solrolio.entity.response.ProjectsResponse
import kotlinx.coroutines.launch

class ProjectsViewModel(
    savedStateHandle: SavedStateHandle,
    val projectRepository: ProjectRepository,
    val resources: Resources,
    val projectsSearcher: ProjectsSearcher,
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator
): BaseViewModel() {
    val projects = MutableLiveData<List<Project>>()
    val allowedProjects = MutableLiveData<List<Project>>()
    val restrictedProjects = MutableLiveData<List<Project>>()

    val loadingDoneEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Pair<Boolean, String>>()
    val refreshEvent = MutableLiveData<Unit>()
    val dataLoadedEvent = MutableLiveData<Unit>()
    val blockedEvent = SingleLiveEvent<Unit>()
    val resetEvent = SingleLiveEvent<Int>()
    val dismissEvent = MutableLiveData<Boolean>()
    val reloadEvent = SingleLiveEvent<Unit>()
    val isLoading = MutableLiveData(false)
    /**
     * This is a plain list, not LiveData, and updateProjects keeps it in step with the latest
     * fetch. FilterProjects checks whether it is empty to tell "no projects" apart from "no
     * match".
     */
    val cachedProjects = ArrayList<Project>()
    val projectPermission: ProjectPermission?
    val userId: String

    init {
        val user = appPreferences.getUser()

        // A missing user or missing permissions leaves this null, which makes canCreateProject
        // return false.
        projectPermission = user?.permissions?.projectPermission

        // Both a missing key and a null value throw, so construction fails without a userId.
        if (!savedStateHandle.contains("userId")) {
            throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
        }
        userId = savedStateHandle.get<String>("userId")
            ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
    }

    /**
     * Signals refresh and clears isLoading before the fetch starts; the launched block later sets
     * isLoading to true on every outcome.
     */
    override fun onStop() {
        refreshEvent.signal()

        isLoading.value = false
        loadingDoneEvent.signalAsync()
        viewModelScope.launch {
            when (val result = projectRepository.fetchProjectsIfNeeded(arrayOf("current"))) {
                is DataSourceResult.Success<*> -> {
                    val body = result.data as ProjectsResponse?
                    val projects = body?.projects
                    if (projects != null) {
                        if (projects.isNotEmpty()) {
                            loadingDoneEvent.signalAsync()
                        } else {
                            messageEvent.value = Pair(
                                canCreateProject(this@ProjectsViewModel),
                                resources.getString(R.string.projects_no_project_assigned_text)
                            )
                        }
                        // dismissEvent is true only when at least one project came back.
                        dismissEvent.value = projects.isNotEmpty()
                        updateProjects(this@ProjectsViewModel, projects)
                    } else {
                        // A null list is treated like an empty one: the no-assigned message is
                        // shown, then an empty update follows.
                        messageEvent.value = Pair(
                            canCreateProject(this@ProjectsViewModel),
                            resources.getString(R.string.projects_no_project_assigned_text)
                        )
                        updateProjects(this@ProjectsViewModel, ArrayList())
                    }
                    isLoading.value = true
                    dataLoadedEvent.signalAsync()
                }
                is DataSourceResult.Error -> {
                    // On error, the lists are emptied before handleError runs.
                    updateProjects(this@ProjectsViewModel, ArrayList())
                    handleError(result.dataSourceError)
                    isLoading.value = true
                    dataLoadedEvent.signalAsync()
                }
            }
        }

        // Clears the shown project list when the searcher resets.
        projectsSearcher.clearListAction = {
            projects.value?.let { ps ->
                if (ps.isNotEmpty()) {
                    projects.value = ArrayList()
                }
            }
        }
    }

        companion object {
            /**
             * Returns true only when the stored permission exists and allows creating projects. It
             * supplies the Boolean in the empty-state message pairs posted here and in
             * FilterProjects.
             */
            fun canCreateProject(viewModel: ProjectsViewModel): Boolean {
                val projectPermission = viewModel.projectPermission
                return projectPermission != null && projectPermission.createProject
            }

            /**
             * The same list goes to cachedProjects and to the searcher's allProjects through
             * replaceAll, so searches run over the latest fetch. DelayedAction is launched only
             * when a stored user exists.
             */
            fun updateProjects(viewModel: ProjectsViewModel, projects: List<Project>) {
                viewModel.cachedProjects.replaceAll(projects)
                viewModel.projectsSearcher.allProjects.replaceAll(projects)

                val (allowedProjects, restrictedProjects) = partitionByAssignment(
                    viewModel.userId,
                    projects
                )
                viewModel.allowedProjects.value = allowedProjects
                viewModel.restrictedProjects.value = restrictedProjects

                val user = viewModel.appPreferences.getUser()
                if(user != null) {
                    viewModel.viewModelScope.launch(block = DelayedAction(viewModel))
                }
            }

            // Projects limited to assigned employees are restricted unless the user is one of them.
            fun partitionByAssignment(
                userId: String,
                projects: List<Project>
            ): Pair<List<Project>, List<Project>> {
                val allowedProjects = ArrayList<Project>()
                val restrictedProjects = ArrayList<Project>()
                // Example: for user u1, an open project is allowed, a restricted project that
                // assigns u1 is allowed, and a restricted project that assigns only u2 is
                // restricted. Input order is kept, and an empty list gives two empty lists.
                projects.forEach { project ->
                    if (project.isOnlyAssignedEmployeesClockIn) {
                        // Matching is by employee id only, so a restricted project with no
                        // assigned employees always ends up restricted.
                        val isAllowed = project.assignedEmployees.any { it.id == userId }
                        if (isAllowed) {
                            allowedProjects.add(project)
                        } else {
                            restrictedProjects.add(project)
                        }
                    } else {
                        allowedProjects.add(project)
                    }
                }
                return Pair(allowedProjects, restrictedProjects)
            }
    }
}
