/*
 * Drives the screen that creates, edits and deletes a company's head office project, on top of
 * ProjectScreenViewModel. At construction it reads the scenario, navigation target and optional
 * project from the saved state, and the presence of a project marks edit mode. The three suspend
 * overrides build a request from the form's current values and send it through ProjectRepository.
 * On success each one updates the cached company's head office and may touch pinned projects or
 * start a geofence check. It then navigates by the stored NavigateTo target, and errors go to
 * handleError.
 */
package project.headoffice

import app.analytics.AnalyticsCoordinator
import analytics.AnalyticsEvent
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.worker.geofence.GeofenceCheckWorker
import app.ui.unboxBooleanOrFalse
import app.camera.CompanyProgressSync
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.project.args.CreateEditHeadOfficeFragmentArgs
import app.preferences.flow.AppPreferences
import app.project.editor.ProjectScreenViewModel
import app.sync2.ProjectRepository
import app.clockin.ClockInOutRequestBuilder
import app.media.capture.BrimeVexBuilder
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import java.io.Serializable

class HeadOfficeViewModel(
    savedStateHandle: SavedStateHandle,
    brimeVexModelProvider: BrimeVexBuilder,
    appPreferences: AppPreferences,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val projectRepository: ProjectRepository,
    private val pinProjectHelper: PinnedProjectsStore,
    val analyticsEngine: AnalyticsCoordinator,
    private val updateUserCompanyUpdateHelper: CompanyProgressSync,
    private val workerHelper: WorkerChainManager
) : ProjectScreenViewModel(brimeVexModelProvider, appPreferences) {

    /**
     * Shared by init, which seeds them in edit mode, and both save paths, which read them with
     * unboxBooleanOrFalse so a null value counts as false.
     */
    val startDayClockInEnabled = MutableLiveData<Boolean>()
    val endDayClockOutEnabled = MutableLiveData<Boolean>()

    // Reads the screen's navigation arguments from the saved state
    private val formState = run {
        // Each argument follows the same rule: a missing key falls back to DEFAULT, while a
        // present key must hold a non-null value.
        val scenario = if (savedStateHandle.contains("screenScenario")) {
            // The type check runs before the read and throws UnsupportedOperationException when
            // the class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null fails here with IllegalArgumentException rather
            // than falling back to DEFAULT.
            savedStateHandle.get<ProjectScreenScenario>("screenScenario")
                ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value")
        } else {
            ProjectScreenScenario.DEFAULT
        }
        val to = if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            NavigateTo.DEFAULT
        }
        // Unlike the other two, the project may be null both when the key is missing and when it
        // holds null, and null means create mode.
        val project = if (savedStateHandle.contains("projectToEdit")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // No null check here, so a stored null passes through as null.
            savedStateHandle.get<Project>("projectToEdit")
        } else {
            null
        }
        CreateEditHeadOfficeFragmentArgs(scenario, to, project)
    }
    /**
     * formState is declared above the init block, so it is already built when these lazy delegates
     * are first read during init.
     */
    private val screenScenario by lazy { formState.screenScenario }
    private val navigateTo by lazy { formState.navigateTo }
    private val projectToEdit by lazy { formState.projectToEdit }

    /**
     * These overrides hand the navigation arguments to the base class.
     */
    override fun getScenario(): ProjectScreenScenario = screenScenario

    override fun getProject(): Project? = projectToEdit

    init {
        updateScreenLabels()
        // Project state is only loaded when editing, and a new head office starts from an empty
        // form.
        if (hasProject) {
            updateProjectState()
        }

        // The toggles are seeded only when editing. In create mode they stay null until the user
        // sets them, and unboxBooleanOrFalse supplies the value when saving.
        if (hasProject){
            projectToEdit?.let {
                startDayClockInEnabled.value = it.isHeadOfficeStartDayClockInEnabled
                endDayClockOutEnabled.value = it.isHeadOfficeEndDayClockOutEnabled
            }
        }
    }

    /**
     * Creates the head office project from the form and stores it on the company
     */
    override suspend fun loadAutoClockInState() {
        // The Success branch hides loading, while the Error branch leaves that to handleError.
        showLoading()
        // Form values are copied into locals before the suspending repository call, so later UI
        // changes cannot alter this request.
        val location = lastLocation
        val projectName = projectNameOrAddress
        val projectAddress = trimmedAddress
        val onlyAssignedEmployeesClockIn = hasAssignedUsers
        val assignedEmployeesList = selectedEmployees

        val newProject = NewProject().apply {
            this.location = location
            this.name = projectName
            // The safe call skips the address when lastLocation is null.
            this.location?.address = projectAddress
            assignedEmployees.addAll(assignedEmployeesList.map { it.id })
            isHeadOffice = true
            isHeadOfficeStartDayClockInEnabled = startDayClockInEnabled.value.unboxBooleanOrFalse()
            isHeadOfficeEndDayClockOutEnabled = endDayClockOutEnabled.value.unboxBooleanOrFalse()
            isOnlyAssignedEmployeesClockIn = onlyAssignedEmployeesClockIn
            isAutoClockInDisabled = autoClockInDisabled.value.unboxBooleanOrFalse()
        }

        val createProjectRequest = CreateProjectRequest(newProject)
        // Suspends until the repository returns a Success or an Error result.
        val result = projectRepository.createProject(createProjectRequest)

        when (result) {
            is DataSourceResult.Success -> {
                analyticsEngine.logEvent(AnalyticsEvent.CREATE_HEAD_OFFICE_BTN_TAPPED)
                val resp: ProjectResponse? = result.data
                // When the response body is null, the event is still logged and loading is hidden,
                // but the company, worker and navigation steps are skipped.
                resp?.let {
                    updateUserCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_FIRST_PROJECT)
                    // The cached company is changed in place and written back so the preference is
                    // stored again. If no company is cached, it stays null.
                    appPreferences.company = appPreferences.company?.apply {
                        headOffice = it.project.toHeadOffice()
                    }
                    // The worker receives an empty Data object, built from an empty map.
                    val data = Data.Builder().putAll(hashMapOf<String, Any>()).build()
                    // Build the request to start the worker
                    val geofenceWork = OneTimeWorkRequest
                        .Builder(GeofenceCheckWorker::class.java)
                        .setInputData(data)
                        .build()

                    // After every successful create that returns a body, one geofence check is
                    // queued.
                    workerHelper.workManager.enqueue(geofenceWork)
                    navigateToScreen(navigateTo)
                }
                hideLoading()
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    /**
     * Deletes the head office project and removes it from the company
     */
    override suspend fun loadEmployee(projectId: String) {
        showLoading()
        // The project is deleted by id on the server first. Local cleanup only runs when a
        // non-null body comes back.
        val result = projectRepository.deleteProject(projectId)
        when (result) {
            is DataSourceResult.Success -> {
                analyticsEngine.logEvent(AnalyticsEvent.DELETE_HEAD_OFFICE_EXECUTED)
                result.data?.run{
                    // The pinned entry for this id is removed and the pinned set is persisted, so
                    // the deleted project no longer shows as pinned.
                    pinProjectHelper.pinnedProjects.remove(projectId)
                    pinProjectHelper.savePinnedProjects()
                    // Clears the head office on the cached company.
                    appPreferences.company = appPreferences.company?.apply { this.headOffice = null }
                    navigateToScreen(navigateTo)
                }
                hideLoading()
            }

            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    override fun isAutoClockInEnabled(): Boolean {
        // Here the result depends only on whether the address validates.
        return validateAddress()
    }

    /**
     * Saves the changes made to the head office project
     */
    override suspend fun loadProjectEmployees() {
        // Without a project to edit, nothing is sent and no loading indicator is shown.
        val project = getProject() ?: return
        showLoading()
        val projectId = project._id
        val name = projectNameOrAddress
        val projectAddress = trimmedAddress
        val location = lastLocation
        val onlyAssignedEmployeesClockIn = hasAssignedUsers
        val assignedEmployeesList = selectedEmployees

        val headOfficeStartDayClockIn = startDayClockInEnabled.value.unboxBooleanOrFalse()
        val headOfficeEndDayClockOut = endDayClockOutEnabled.value.unboxBooleanOrFalse()
        val autoClockInDisabledFlag = autoClockInDisabled.value.unboxBooleanOrFalse()

        // The request always sends autoClockInEnabled as true. The auto clock-in opt-out goes
        // through isAutoClockInDisabled instead.
        val updateProjectRequest = UpdateProjectRequest(
            id = projectId,
            name = name,
            location = location,
            assignedEmployees = assignedEmployeesList.map { it.id },
            autoClockInEnabled = true,
            isHeadOfficeStartDayClockInEnabled = headOfficeStartDayClockIn,
            isHeadOfficeEndDayClockOutEnabled = headOfficeEndDayClockOut,
            isOnlyAssignedEmployeesClockIn = onlyAssignedEmployeesClockIn,
            isAutoClockInDisabled = autoClockInDisabledFlag
        )

        location?.address = projectAddress

        when (val result = projectRepository.updateProject(updateProjectRequest)) {
            is DataSourceResult.Success -> {
                analyticsEngine.logEvent(AnalyticsEvent.HEAD_OFFICE_SAVE_CHANGES_BTN_TAPPED)
                result.data?.let { resp ->
                    val updatedProject = resp.project
                    // The wrapper reports whether the returned project is currently pinned.
                    val pinnedProject = pinProjectHelper.getProjectWrapper(updatedProject)
                    // A pinned project is re-stored under its id with the updated wrapper and then
                    // persisted, so the pinned list shows the new name and location. Unpinned
                    // projects are left alone.
                    if (pinnedProject.isPinned) {
                        val projectId = pinnedProject.project._id
                        pinProjectHelper.pinnedProjects.apply {
                            remove(projectId)
                            set(pinnedProject.project._id, pinnedProject)
                        }
                        pinProjectHelper.savePinnedProjects()
                    }

                    // Replaces the cached head office with the version returned by the server.
                    appPreferences.company = appPreferences.company?.apply {
                        this.headOffice = resp.project.toHeadOffice()
                    }

                    // A geofence check is queued only when auto clock-in goes from disabled to
                    // enabled. For example, a stored true and a response false queue one check,
                    // while true to true or false to false queue none.
                    if (project.isAutoClockInDisabled && !resp.project.isAutoClockInDisabled) {
                        val data = Data.Builder().putAll(hashMapOf<String, Any>()).build()
                        val geofenceWork = OneTimeWorkRequest
                            .Builder(GeofenceCheckWorker::class.java)
                            .setInputData(data)
                            .build()

                        workerHelper.workManager.enqueue(geofenceWork)
                    }

                    // Navigation waits until the response is handled, so the destination sees the
                    // updated company.
                    navigateToScreen(navigateTo)
                }
                hideLoading()
            }

            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }

    }

    /**
     * PROJECT_LIST returns to the project list (Home), PROJECT_DETAILS to the project details
     * screen. Any other target, including DEFAULT, simply goes back one step.
     */
    fun navigateToScreen(to: NavigateTo) = when (to) {
        // COMPANY_INFO pops back to the head office list. Any target without its own case falls
        // through to navigateBack.
        NavigateTo.COMPANY_INFO -> navigateBackTo(R.id.headOfficeListFragment)
        NavigateTo.PROJECT_LIST -> navigateBackTo(R.id.homeHostFragment)
        NavigateTo.PROJECT_DETAILS -> navigateBackTo(R.id.projectDetailsFragment)
        else -> navigateBack()
    }
}
