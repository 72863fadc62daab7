/*
 * Drives the project edit screen: it reads the scenario, the post-save destination and an optional
 * project from navigation arguments in saved state, then sends update, delete or create requests
 * to the project repository. Each request method shows loading, calls the repository, and on
 * success updates the pinned-project store or company progress, may enqueue a GeofenceCheckWorker,
 * and then navigates. Repository errors go to handleError. Form values such as name, address,
 * location, assigned employees and the auto clock-in flag come from the ProjectScreenViewModel
 * base class and are read when the request is built.
 */
package app.project.edit

import com.solrolio.R
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.camera.CompanyProgressSync
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.clockin.ClockInOutRequestBuilder
import app.ui.unboxBooleanOrFalse
import app.media.capture.BrimeVexBuilder
import app.preferences.flow.AppPreferences
import app.project.editor.ProjectScreenViewModel
import app.project.navigation.ProjectEditFragmentArgs
import app.sync2.ProjectRepository
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.worker.geofence.GeofenceCheckWorker
import java.io.Serializable

class ProjectEditViewModel constructor(
    savedStateHandle: SavedStateHandle,
    brimeVexModelProvider: BrimeVexBuilder,
    appPreferences: AppPreferences,
    val requestBuilder: ClockInOutRequestBuilder,
    val projectRepository: ProjectRepository,
    val pinProjectHelper: PinnedProjectsStore,
    val updateUserCompanyUpdateHelper: CompanyProgressSync,
    val workerHelper: WorkerChainManager,
) : ProjectScreenViewModel(
    brimeVexModelProvider,
    appPreferences
) {
    // Reads the screen arguments from the saved state, falling back to defaults when absent
    val screenState: ProjectEditFragmentArgs = run {
        // Each argument follows the same pattern. A missing key yields the default, while a
        // present key is read with its type checked as Parcelable or Serializable. Enums pass that
        // check because Java enums are Serializable.
        val screenScenario: ProjectScreenScenario
        if (savedStateHandle.contains("screenScenario")) {
            if (!Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected here, unlike a missing key, which
            // falls back to DEFAULT.
            screenScenario = savedStateHandle.get<ProjectScreenScenario>("screenScenario")
                ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value")
        } else {
            screenScenario = ProjectScreenScenario.DEFAULT
        }
        val navigateTo: NavigateTo
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            navigateTo = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateTo = NavigateTo.DEFAULT
        }
        val projectToEdit: Project?
        if (savedStateHandle.contains("projectToEdit")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // projectToEdit is nullable, so a present key with a null value is accepted, and a
            // null value means the screen is creating a project rather than editing one.
            projectToEdit = savedStateHandle.get<Project>("projectToEdit")
        } else {
            projectToEdit = null
        }
        ProjectEditFragmentArgs(screenScenario, navigateTo, projectToEdit)
    }
    /**
     * These lazies only read screenState, which is already built by this point, so they add no
     * deferred work beyond caching the field reads.
     */
    val screenScenarioLazy = lazy { screenState.screenScenario }
    val navigateToLazy = lazy { screenState.navigateTo }
    val projectToEditLazy = lazy { screenState.projectToEdit }

    /**
     * The labels are set first, and the project-dependent state is loaded only when the base class
     * reports that a project is present.
     */
    init {
        updateScreenLabels()
        if (hasProject) {
            updateProjectState()
        }
    }

    override fun getProject(): Project? = projectToEditLazy.value
    override fun getScenario(): ProjectScreenScenario = screenScenarioLazy.value
    /**
     * Auto clock-in counts as enabled exactly when validateAddress returns true for the current
     * address.
     */
    override fun isAutoClockInEnabled(): Boolean = validateAddress()

    /**
     * Despite its name, this sends an UpdateProjectRequest for the project being edited, and it
     * returns silently without showing loading when there is no project. isSupplier is always sent
     * as true, while isOnlyAssignedEmployeesClockIn comes from hasAssignedUsers.
     */
    override suspend fun loadProjectEmployees() {
        val oldProject = getProject() ?: return
        showLoading()
        val projectId = oldProject._id
        val name = projectNameOrAddress
        val address = trimmedAddress
        val location = lastLocation
        val supplier = hasAssignedUsers
        val assignUsers = selectedEmployees
        val isAutoClockInDisabled = autoClockInDisabled.value.unboxBooleanOrFalse()
        val request = UpdateProjectRequest(
            id = projectId,
            name = name,
            location = location,
            assignedEmployees = assignUsers.map { it.id },
            isSupplier = true,
            isOnlyAssignedEmployeesClockIn = supplier,
            isAutoClockInDisabled = isAutoClockInDisabled
        )
        // The address is set on the location only after the request has been built, so the request
        // carries it only if both refer to the same location object.
        location?.let { it.address = address }
        when (val result = projectRepository.updateProject(request)) {
            is DataSourceResult.Success -> {
                (result.data as? com.solrolio.entity.response.ProjectResponse)?.let { response ->
                    val isProjectPinned =
                        pinProjectHelper.getProjectWrapper(response.project)
                    // For a pinned project, the old wrapper is removed and the one built from the
                    // server response is put in its place, then the store is persisted, so pinned
                    // entries reflect the saved name and settings.
                    if (isProjectPinned.isPinned) {
                        pinProjectHelper.pinnedProjects.apply {
                            remove(isProjectPinned.project._id)
                            put(isProjectPinned.project._id, isProjectPinned)
                            pinProjectHelper.savePinnedProjects()
                        }
                    }
                    val autoClockInDisabledChange =
                        oldProject.isAutoClockInDisabled != response.project.isAutoClockInDisabled
                    // A geofence check runs only when auto clock-in went from disabled to enabled.
                    // For example, old true and new false enqueues the worker, old false and new
                    // false does not, and old false and new true does not.
                    if (autoClockInDisabledChange && !response.project.isAutoClockInDisabled) {
                        val inputData = workDataOf()
                        val geofenceRequest = OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                            .setInputData(inputData)
                            .build()
                        workerHelper.workManager.enqueue(geofenceRequest)
                    }
                    // Navigation happens only when the success data casts to ProjectResponse.
                    // Otherwise loading is hidden and the screen stays where it is.
                    navigateAfterSave(navigateToLazy.value)
                }
                hideLoading()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Despite its name, this deletes the project with the given id and then drops it from the
     * pinned store.
     */
    override suspend fun loadEmployee(projectId: String) {
        showLoading()
        when (val result = projectRepository.deleteProject(projectId)) {
            is DataSourceResult.Success -> {
                // Success with null data skips unpinning and navigation but still hides loading.
                result.data?.let {
                    pinProjectHelper.pinnedProjects.run {
                        // Removing an id that was never pinned is harmless, and the store is saved
                        // in either case.
                        remove(projectId)
                        pinProjectHelper.savePinnedProjects()
                    }
                    navigateAfterSave(navigateToLazy.value)
                }
                hideLoading()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Despite its name, this creates a new project from the current form values. As in the update
     * path, isSupplier is always true and isOnlyAssignedEmployeesClockIn comes from
     * hasAssignedUsers.
     */
    override suspend fun loadAutoClockInState() {
        showLoading()
        val location = lastLocation
        val name = projectNameOrAddress
        val address = trimmedAddress
        val supplier = hasAssignedUsers
        val assignUsers = selectedEmployees
        val isAutoClockInDisabled = autoClockInDisabled.value.unboxBooleanOrFalse()
        val request = CreateProjectRequest(
            NewProject().apply {
                this.location = location
                this.name = name
                // The address is written only when a location exists, so with no location the
                // project is created without one.
                this.location?.let {
                    it.address = address
                }
                this.isOnlyAssignedEmployeesClockIn = supplier
                this.assignedEmployees.addAll(assignUsers.map { it.id })
                this.isSupplier = true
                this.isAutoClockInDisabled = isAutoClockInDisabled
            }
        )
        when (val result = projectRepository.createProject(request)) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    // Marks the ADD_FIRST_PROJECT progress step complete on every successful
                    // create, not only the first one.
                    updateUserCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_FIRST_PROJECT)
                    // Unlike an update, a create always enqueues the geofence check, whatever its
                    // auto clock-in flag, with empty input data.
                    val inputData = workDataOf()
                    val geofenceRequest = OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                        .setInputData(inputData)
                        .build()
                    workerHelper.workManager.enqueue(geofenceRequest)
                    navigateAfterSave(navigateToLazy.value)
                }
                hideLoading()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Only PROJECT_DETAILS and PROJECT_LIST pop back to homeHostFragment. Every other destination,
     * DEFAULT included, leaves navigation to the caller.
     */
    fun navigateAfterSave(destination: NavigateTo) {
        when (destination) {
            NavigateTo.PROJECT_DETAILS,
            NavigateTo.PROJECT_LIST -> navigateBackTo(R.id.homeHostFragment)
            else -> {}
        }
    }
}
