/*
 * Backs a screen that creates or edits a project. The first init block reads the screen arguments
 * from saved state, and the second fills the budget and job-code fields from the project being
 * edited. The three overridden suspend methods send an update, a cache invalidation or a create
 * request through the project repository. Results come back as LiveData events, pinned-project
 * store writes, geofence worker jobs, a posted result bundle and back navigation. Budget values
 * are kept as raw text and parsed to longs only when a request is built, falling back to zero.
 */
package app.project.editor

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsCoordinator
import analytics.AnalyticsEvent
import app.camera.CompanyProgressSync
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.clockin.ClockInOutRequestBuilder
import app.livedata.SingleLiveEvent
import app.media.capture.CurrencySymbolProvider
import app.media.capture.BrimeVexBuilder
import app.bundle.BundleFactory
import app.preferences.flow.AppPreferences
import app.sync2.cacheInvalidationCall
import app.sync2.createProjectCall
import app.sync2.ProjectRepository
import app.ui.formatWithCommas
import app.ui.projectedit.CreateEditProjectFragmentArgs
import app.ui.toLongFromDigits
import app.ui.unboxBooleanOrFalse
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.response.MessageResponse
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.worker.geofence.GeofenceCheckWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class ProjectScreenViewModel2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    brimeVexModelProvider: BrimeVexBuilder,
    appPreferences: AppPreferences,
    val resources: Resources,
    private val currencySymbolProvider: CurrencySymbolProvider,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val projectRepository: ProjectRepository,
    private val pinProjectHelper: PinnedProjectsStore,
    private val analyticsEngine: AnalyticsCoordinator,
    private val updateUserCompanyUpdateHelper: CompanyProgressSync,
    private val workerHelper: WorkerChainManager
) : ProjectScreenViewModel(brimeVexModelProvider, appPreferences) {

    /**
     * Posted once during init, and only when the edited project has positive budgeted hours: its
     * whole-hour count, a space, then the localized hours label.
     */
    val budgetedHoursMessage = SingleLiveEvent<String>()
    val hoursEditRequested = SingleLiveEvent<Unit>()
    val costEditRequested = SingleLiveEvent<Unit>()
    /**
     * True only when the stored user is an owner or manager; false when no user is stored.
     */
    val canEditBudgetHours = MutableLiveData<Boolean>()
    /**
     * Posted once during init, and only when the edited project's budgeted cost is positive: the
     * cost text passed through toLongFromDigits and formatWithCommas.
     */
    val budgetedCostMessage = SingleLiveEvent<String>()

    val showDeleteConfirmation = SingleLiveEvent<Unit>()
    val showNavigateBack = SingleLiveEvent<Unit>()

    val canEditBudgetCost = MutableLiveData<Boolean>()
    val currencySymbol = MutableLiveData<String>()
    val jobCode = MutableLiveData<String>()

    /**
     * Built at the end of the first init block; the lazy properties below read it, so they must
     * not be touched before that block runs.
     */
    private val projectScreenArgs: CreateEditProjectFragmentArgs

    // Reads the screen arguments from the saved state, using the defaults for missing ones.
    init {
        val scenarioArg: ProjectScreenScenario
        if (savedStateHandle.contains("screenScenario")) {
            // Kotlin enums extend java.lang.Enum, which is Serializable, so enum argument types
            // pass this check.
            if (!Parcelable::class.java.isAssignableFrom(ProjectScreenScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(ProjectScreenScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    ProjectScreenScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null throws, while an absent key falls back to DEFAULT; the
            // required arguments are checked this way.
            scenarioArg = savedStateHandle.get<ProjectScreenScenario>("screenScenario")
                ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value")
        } else {
            scenarioArg = ProjectScreenScenario.DEFAULT
        }
        val navigateToArg: NavigateTo
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(
                    NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            navigateToArg = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateToArg = NavigateTo.DEFAULT
        }
        // Unlike the scenario and navigate-to arguments, a present key holding null leaves this
        // null and raises no error.
        var projectArg: Project? = null
        if (savedStateHandle.contains("projectToEdit")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            projectArg = savedStateHandle.get<Project>("projectToEdit")
        }
        var locationArg: Location? = null
        if (savedStateHandle.contains("preselectedLocation")) {
            if (!Parcelable::class.java.isAssignableFrom(Location::class.java) &&
                !Serializable::class.java.isAssignableFrom(Location::class.java)
            ) {
                throw UnsupportedOperationException(
                    Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            locationArg = savedStateHandle.get<Location>("preselectedLocation")
        }
        projectScreenArgs = CreateEditProjectFragmentArgs(scenarioArg, navigateToArg, projectArg, locationArg)
    }

    /**
     * The value is fixed once read, because projectScreenArgs is never reassigned after init.
     */
    private val screenScenario by lazy { projectScreenArgs.screenScenario }

    private val navigateTo by lazy { projectScreenArgs.navigateTo }

    private val projectToEdit by lazy { projectScreenArgs.projectToEdit }

    /**
     * Raw text seeded from the edited project; getBudgetedHours strips the hours label and parses
     * it when a request is built.
     */
    var budgetedHoursInput: String = ""

    var budgetedCostInput: String = ""

    init {
        // Starts the inherited location from the preselected-location argument, which may be null.
        lastLocation = projectScreenArgs.preselectedLocation
        updateScreenLabels()
        currencySymbol.value = currencySymbolProvider.currencySymbol
        canEditBudgetHours.value = appPreferences.getUser()?.isImOwnerOrManager() ?: false
        canEditBudgetCost.value = appPreferences.getUser()?.isImOwnerOrManager() ?: false
        updateProjectState()
        if (hasProject) {
            this.getProject()?.let { project ->
                budgetedHoursInput = "${TimeUnit.SECONDS.toHours(project.budgetedHours)}"
                // With zero budgeted hours the input text is still set to "0", but no message is
                // posted.
                if (project.budgetedHours > 0) {
                    budgetedHoursMessage.postValue(
                        "${budgetedHoursInput} ${resources.getString(R.string.ph_hours)}"
                    )
                }
                // Stored as the plain number text, so getBudgetedCost can parse it back without
                // stripping anything.
                budgetedCostInput = "${project.budgetedCost}"
                if (project.budgetedCost > 0) {
                    budgetedCostMessage.postValue(budgetedCostInput.toLongFromDigits.formatWithCommas())
                }
                // A null job code leaves jobCode unset, so later requests send an empty job code.
                project.jobCode?.let { jobCode.postValue(it) }
            }
        }
    }

    /**
     * Sends an update for the edited project, built from the current screen fields, and returns
     * before showing loading when there is no project.
     */
    override suspend fun loadProjectEmployees() {
        val project = getProject() ?: return

        showLoading()
        // Whole hours go back to seconds, so "12" hours becomes 43200. A null auto clock-in flag
        // counts as false.
        val request = UpdateProjectRequest(
            id = project._id,
            name = projectNameOrAddress,
            location = lastLocation,
            assignedEmployees = selectedEmployees.map { it.id },
            budgetedHours = TimeUnit.HOURS.toSeconds(getBudgetedHours()),
            jobCode = jobCode.value ?: "",
            isOnlyAssignedEmployeesClockIn = hasAssignedUsers,
            budgetedCost = getBudgetedCost(),
            isAutoClockInDisabled = autoClockInDisabled.value.unboxBooleanOrFalse()
        ).apply {
            lastLocation?.address = trimmedAddress
        }
        // Success with data that is not a ProjectResponse skips the pin update and navigation, but
        // still hides loading.
        when (val result = projectRepository.updateProject(request)) {
            is DataSourceResult.Success -> {
                (result.data as? ProjectResponse)?.let { response ->
                    val projectWrapper = pinProjectHelper.getProjectWrapper(response.project)
                    // A pinned project's map entry is replaced with a wrapper built from the
                    // server response, and the store is then saved, so pinned data shows the
                    // updated fields.
                    if (projectWrapper.isPinned) {
                        pinProjectHelper.pinnedProjects.apply {
                            remove(projectWrapper.project._id)
                            put(projectWrapper.project._id, projectWrapper)
                        }.also {
                            pinProjectHelper.savePinnedProjects()
                        }
                    }
                    // A geofence check runs only when auto clock-in goes from disabled to enabled,
                    // that is, from true on the old project to false in the response.
                    if (project.isAutoClockInDisabled != response.project.isAutoClockInDisabled
                        && !response.project.isAutoClockInDisabled
                    ) {
                        // The worker gets empty input data; only the job being queued matters
                        // here.
                        val data = workDataOf()
                        val workRequest = OneTimeWorkRequest
                                .Builder(GeofenceCheckWorker::class.java).setInputData(data)
                                .build()
                        workerHelper.workManager.enqueue(workRequest)
                    }
                    navigateBackTo(R.id.homeHostFragment)
                }
                hideLoading()
                return
            }
            else -> {
                // Results that are neither Success nor Error lead to no action in this method.
                if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * Calls cacheInvalidationCall for the given project id. A MessageResponse success drops that
     * id from the pinned store, saves the store and navigates home.
     */
    override suspend fun loadEmployee(projectId: String) {
        showLoading()
        when (val result = projectRepository.apiCall {
                cacheInvalidationCall(
                    projectRepository, projectId
                )
            }) {
            is DataSourceResult.Success -> {
                (result.data as? MessageResponse)?.let {
                    pinProjectHelper.pinnedProjects.remove(projectId)
                    pinProjectHelper.savePinnedProjects()
                    navigateBackTo(R.id.homeHostFragment)
                }
                hideLoading()
                return
            }
            else -> {
                if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * Builds a create request from the current screen fields, in the same way the update request
     * is built.
     */
    override suspend fun loadAutoClockInState() {
        showLoading()
        val request = CreateProjectRequest(
            NewProject().apply {
                location = lastLocation
                name = projectNameOrAddress
                // The trimmed address is written onto the location after it is assigned; a null
                // location skips this step.
                location?.address = trimmedAddress
                jobCode = this@ProjectScreenViewModel2.jobCode.value ?: ""
                budgetedHoursInSeconds = TimeUnit.HOURS.toSeconds(getBudgetedHours())
                assignedEmployees.addAll(selectedEmployees.map { it.id })
                isOnlyAssignedEmployeesClockIn = hasAssignedUsers
                budgetedCost = getBudgetedCost()
                isAutoClockInDisabled = this@ProjectScreenViewModel2.autoClockInDisabled.value.unboxBooleanOrFalse()
            }
        )

        // The call is wrapped in apiCall, so its outcome comes back as a DataSourceResult that is
        // then split into Success and Error.
        when (val result = projectRepository.apiCall { createProjectCall(projectRepository, request) }) {
            is DataSourceResult.Success -> {
                // The event is logged for every Success, before the response type is checked.
                analyticsEngine.logEvent(AnalyticsEvent.ADD_PROJECT_EXECUTED)
                // If the data is not a ProjectResponse, loading is hidden and the method returns
                // before the progress sync, the worker, the result bundle and navigation.
                val project = (result.data as? ProjectResponse) ?: kotlin.run {
                    hideLoading()
                    return
                }
                updateUserCompanyUpdateHelper.completeProgressAndSync(ProgressType.ADD_FIRST_PROJECT)
                val data = workDataOf()
                val workRequest = OneTimeWorkRequest
                        .Builder(GeofenceCheckWorker::class.java).setInputData(data)
                        .build()
                workerHelper.workManager.enqueue(workRequest)
                // The header change is posted for every scenario except creating the first
                // project.
                if (getScenario() != ProjectScreenScenario.CREATE_FIRST_PROJECT) {
                    headerState.postValue(Triple(
                        2132018690,
                        2132017466,
                        project.project.projectName
                    ))
                }
                // The result bundle is posted before navigation, so the destination screen can
                // receive it.
                emitProjectResult(project.project)
                // The navigate-to argument picks the destination. Values not listed cause no
                // navigation, but loading is still hidden.
                when (navigateTo) {
                    NavigateTo.DEFAULT,
                    NavigateTo.PROJECT_DETAILS,
                    NavigateTo.PROJECT_LIST -> {
                        navigateBackTo(R.id.homeHostFragment)
                    }
                    NavigateTo.ADD_TIME -> {
                        navigateBackTo(R.id.add_time)
                    }
                    NavigateTo.EDIT_TIME -> {
                        navigateBackTo(R.id.edit_time)
                    }
                    else -> Unit
                }
                hideLoading()
            }
            else -> {
                if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * The localized hours label is removed and the rest trimmed, so "12 hours" gives 12. Text that
     * is not a whole number, such as "12.5", gives 0.
     */
    fun getBudgetedHours(): Long {
        val numString: String = budgetedHoursInput
            .replace(resources.getString(R.string.ph_hours), "", false)
            .trim()
        return runCatching { numString.toLong() }.getOrDefault(0L)
    }

    /**
     * Nothing is stripped before parsing, so "1,000" fails toLong and gives 0.
     */
    fun getBudgetedCost(): Long {
        return runCatching { budgetedCostInput.toLong() }.getOrDefault(0L)
    }

    /**
     * The first-project flag comes from the scenario. The project is null when called from
     * onRetryClicked.
     */
    fun emitProjectResult(project: Project?) {
        postResult(
            BundleFactory.create(
                "key.is.first.project.created" to (getScenario() == ProjectScreenScenario.CREATE_FIRST_PROJECT),
                "key.project" to project
            ),
            "result.project.created"
        )
    }

    /**
     * Returns the projectToEdit argument, which is null when the saved state had no such key or
     * held null there.
     */
    override fun getProject(): Project? {
        return projectToEdit
    }

    /**
     * The result depends only on validateAddress, with no check of the auto clock-in LiveData.
     */
    override fun isAutoClockInEnabled(): Boolean {
        if (!validateAddress()) {
            return false
        }
        return true
    }

    /**
     * A null-project result is posted before the base class handles the retry.
     */
    override fun onRetryClicked() {
        emitProjectResult(null)
        super.onRetryClicked()
    }

    /**
     * Returns the scenario argument, which is DEFAULT when the saved state had no screenScenario
     * key.
     */
    override fun getScenario(): ProjectScreenScenario = screenScenario
}
