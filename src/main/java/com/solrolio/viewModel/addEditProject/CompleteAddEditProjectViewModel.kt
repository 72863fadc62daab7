/*
 * Backs the form that creates a new project or edits an existing one. The init block reads the
 * navigation arguments from the SavedStateHandle and, in edit mode, fills the LiveData fields from
 * the project. The view writes the plain text vars and calls the focus and editor-action handlers,
 * which push one-shot events back to it. createProject reads those vars at submit time and either
 * sends a create request or hands off to updateProject. selectedEmployees is shared state:
 * onAssignEmployeesChange replaces it, and its ids go into both requests and the employee picker.
 */
package com.solrolio.viewModel.addEditProject

import android.content.res.Resources
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.worker.geofence.GeofenceCheckWorker

import app.camera.PinnedProjectsStore
import app.camera.CompanyProgressSync
import app.camera.WorkerChainManager

import app.media.capture.CurrencySymbolProvider
import app.media.capture.BrimeVexBuilder
import android.view.inputmethod.EditorInfo
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.SelectEmployeesWithCrewArgs
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario

import analytics.AnalyticsTracker

import n5.StringUtils
import analytics.AnalyticsEvent

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.preferences.flow.AppPreferences

import repository.HeadOfficeRepository
import app.sync2.ProjectRepository

import app.clockin.ClockInOutRequestBuilder

import app.ui.call
import app.ui.replaceAll
import app.ui.orFalse

import kotlinx.coroutines.launch

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import zc.CompleteAddEditProjectFragmentArgs

class CompleteAddEditProjectViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources,
    private val userRepository: HeadOfficeRepository,
    private val employeeRepository: BrimeVexBuilder,
    private val projectRepository: ProjectRepository,
    private val projectFactory: ClockInOutRequestBuilder,
    private val pinProjectHelper: PinnedProjectsStore,
    private val analytics: AnalyticsTracker,
    private val updateUserCompanyUpdateHelper: CompanyProgressSync,
    private val workerHelper: WorkerChainManager,
    private val currencySymbolProvider: CurrencySymbolProvider,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    /**
     * Assigned once in init; a null projectToEdit means create mode and a non-null one means edit
     * mode.
     */
    val navArgs: CompleteAddEditProjectFragmentArgs

    // region data
    private val initialEmployees = ArrayList<BaseUser>()
    /**
     * Replaced wholesale by onAssignEmployeesChange; only the ids of these users are sent in
     * requests or passed to the picker.
     */
    val selectedEmployees = ArrayList<BaseUser>()

    /**
     * Holds whole hours as typed, possibly with the localized hours suffix, which
     * parseBudgetedHours strips before parsing.
     */
    var budgetedHoursText = ""
    /**
     * Parsed as a Long at submit time; text that is not a whole number is sent as 0.
     */
    var budgetedCostText = ""
    /**
     * These three strings are written by the view and read only when a request is built, so they
     * must be current before createProject runs.
     */
    var projectName = ""
    var address = ""
    var jobCode = ""

    val assignedEmployeeChips = MutableLiveData<List<BrimeVexModel>>()
    val clearChipsEvent = SingleLiveEvent<Unit>()
    val clearEmployeeSearchEvent = SingleLiveEvent<String>()
    val clearHoursFocusEvent = SingleLiveEvent<Unit>()
    val clearCostFocusEvent = SingleLiveEvent<Unit>()
    val employeeChipsVisible = MutableLiveData<Unit>()
    val budgetedHoursDisplay = SingleLiveEvent<String>()
    val budgetedCostDisplay = SingleLiveEvent<String>()
    /**
     * Each error event carries a string resource id or null; resetErrors pushes null into the
     * three of them.
     */
    val hoursErrorEvent = SingleLiveEvent<Int?>()
    val costErrorEvent = SingleLiveEvent<Int?>()
    val employeeErrorEvent = SingleLiveEvent<Int?>()
    val locationCoordinatesText = MutableLiveData<String>()
    val locationAddressText = MutableLiveData<String>()
    val jobCodeErrorEvent = SingleLiveEvent<Unit>()
    val projectNameErrorEvent = SingleLiveEvent<Unit>()
    val submitButtonText = MutableLiveData<String>()
    val hoursFocusEvent = SingleLiveEvent<Unit>()
    val costFocusEvent = SingleLiveEvent<Unit>()
    val currencyPrefixEvent = SingleLiveEvent<String>()

    val projectNameText = MutableLiveData<String>()
    val jobCodeText = MutableLiveData<String>()
    val assignEmployeesLabelText = MutableLiveData<String>()
    val noEmployeesAssigned = MutableLiveData<Boolean>()

    var isEditing = false
    val isEditingProject = MutableLiveData<Boolean>()

    val onlyAssignedClockInChecked = MutableLiveData<Boolean>()
    val onlyAssignedClockInEnabled = MutableLiveData<Boolean>()

    val budgetedHoursChecked = MutableLiveData<Boolean>()
    val budgetedHoursEditable = MutableLiveData<Boolean>()
    val budgetedCostChecked = MutableLiveData<Boolean>()
    val budgetedCostEditable = MutableLiveData<Boolean>()

    val jobCodeChecked = MutableLiveData<Boolean>()
    val jobCodeEditable = MutableLiveData<Boolean>()

    val isEditingProjectView = MutableLiveData<Boolean>()

    val currencySymbolText = MutableLiveData<String>()

    /**
     * Carries the title resource, the toast resource and the created project's name, in that
     * order.
     */
    val projectCreatedEvent = SingleLiveEvent<Triple<Int, Int, String>>()

    /**
     * After a successful create, PROJECT_LIST and DEFAULT lead to the home host and ADD_TIME leads
     * to project selection.
     */
    private val navigateTo: NavigateTo
    // endregion

    init {
        // Read the navigation arguments passed to this screen
        if (!savedStateHandle.contains("projectToEdit")) {
            // The key must be present even when its value is null, so opening the screen without
            // the argument fails here.
            throw IllegalArgumentException("Required argument \"projectToEdit\" is missing and does not have an android:defaultValue")
        }
        // Throws only when Project implements neither Parcelable nor Serializable.
        if (!Parcelable::class.java.isAssignableFrom(Project::class.java) && !Serializable::class.java.isAssignableFrom(Project::class.java)) {
            throw UnsupportedOperationException(Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val projectToEdit = savedStateHandle.get<Project>("projectToEdit")
        if (!savedStateHandle.contains("location")) {
            throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Location::class.java) && !Serializable::class.java.isAssignableFrom(Location::class.java)) {
            throw UnsupportedOperationException(Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val locationArg = savedStateHandle.get<Location>("location")
        val navigateToArg: NavigateTo
        // navigateTo is optional: an absent key gives DEFAULT, but a key that is present with a
        // null value throws.
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) && !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)) {
                throw UnsupportedOperationException(NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            navigateToArg = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateToArg = NavigateTo.DEFAULT
        }
        navArgs = CompleteAddEditProjectFragmentArgs(projectToEdit, locationArg, navigateToArg)

        isEditing = navArgs.projectToEdit != null
        navigateTo = navArgs.navigateTo

        // Evaluated only on first access, when the symbol is posted at the end of init.
        val currencySymbol by lazy {
            currencySymbolProvider.currencySymbol
        }

        // Coordinates are shown as "latitude, longitude"; a blank address falls back to the
        // trimmed full address, and no location sets the coordinates text to null.
        navArgs.location?.let {
            locationCoordinatesText.setValue("${it.latitude}, ${it.longitude}")
            if (it.address.isBlank()) {
                locationAddressText.setValue(it.fullAddress.trim())
            } else {
                locationAddressText.setValue(it.address.trim())
            }
        } ?: locationCoordinatesText.setValue(null)

        val project = navArgs.projectToEdit
        if (project != null) {
            projectNameText.setValue(project.name)
            project.jobCode?.let {
                jobCodeText.setValue(it)
            }

            // Sets both the checked and enabled flags from the project's stored value.
            setOnlyAssignedEmployeesClockIn(project.isOnlyAssignedEmployeesClockIn)
            //map back employees
            onAssignEmployeesChange(project.assignedEmployees)

            // budgetedHours is stored in seconds and toHours truncates, so 5400 becomes "1"; the
            // hours label is shown only for a positive value.
            val hours = TimeUnit.SECONDS.toHours(project.budgetedHours)
            budgetedHoursText = hours.toString()
            if (project.budgetedHours > 0) budgetedHoursDisplay.setValue("$budgetedHoursText ${resources.getString(R.string.create_edit_project_hours)}")

            // The text keeps the raw number, and only the display gets the formatted amount.
            budgetedCostText = project.budgetedCost.toString()
            if (project.budgetedCost > 0) budgetedCostDisplay.setValue(StringUtils.formatAmount(StringUtils.toAmount(budgetedCostText)))

            // A budget that is already set is locked on for managers; the job code is locked
            // whenever it is non-empty, whatever the user's role.
            if (project.budgetedHours > 0 && isCurrentUserManager()) {
                // postValue only delivers on the main thread later, so these switch states arrive
                // after the setValue calls made earlier in init.
                budgetedHoursEditable.postValue(false)
                budgetedHoursChecked.postValue(true)
            }
            if (project.budgetedCost > 0 && isCurrentUserManager()) {
                budgetedCostEditable.postValue(false)
                budgetedCostChecked.postValue(true)
            }
            if (StringUtils.isNotNullOrEmpty(project.jobCode)) {
                jobCodeEditable.postValue(false)
                jobCodeChecked.postValue(true)
            }

            assignEmployeesLabelText.setValue(resources.getString(R.string.assign_employees_update))
            submitButtonText.setValue(resources.getString(R.string.create_edit_project_update_project))
        } else {
            // Create mode starts with the clock-in restriction off and both of its flags false.
            setOnlyAssignedEmployeesClockIn(false)
            assignEmployeesLabelText.setValue(resources.getString(R.string.assign_employees_create))
            submitButtonText.setValue(resources.getString(R.string.create_edit_project_create_project))

            // Only managers can enter budgetted projects
            budgetedHoursEditable.setValue(isCurrentUserManager())
            budgetedCostEditable.setValue(isCurrentUserManager())
        }

        currencySymbolText.postValue(currencySymbol)
        isEditingProject.postValue(isEditing)
        isEditingProjectView.postValue(isEditing)
    }

    suspend fun createProject() {
        // In edit mode the whole create path is skipped, and the update request is built from the
        // same form fields.
        navArgs.projectToEdit?.let { return updateProject(updateRequest(it)) }
        showLoading()

        val location = navArgs.location
        val projectNameString = projectName
        val addressString = address
        val jobCodeString = jobCode
        val budgetedHoursLong = parseBudgetedHours()
        val assignedEmployeesList = selectedEmployees
        // A switch that was never set counts as false.
        val clockInBoolean = onlyAssignedClockInChecked.value.orFalse()
        // A blank or non-numeric cost becomes 0 instead of failing the request.
        val budgetedCostLong = try {
            budgetedCostText.toLong()
        } catch (e: NumberFormatException) {
            0L
        }

        val newProject = NewProject()
        newProject.location = location
        newProject.name = projectNameString
        // The address is written onto the location object; with no location it is silently
        // dropped.
        newProject.location?.address = addressString
        newProject.jobCode = jobCodeString
        // Converts whole hours to seconds, so 3 becomes 10800.
        newProject.budgetedHoursInSeconds = TimeUnit.HOURS.toSeconds(budgetedHoursLong)
        newProject.assignedEmployees.addAll(assignedEmployeesList.map { it.id })
        newProject.isOnlyAssignedEmployeesClockIn = clockInBoolean
        newProject.budgetedCost = budgetedCostLong
        val request = CreateProjectRequest(newProject)

        val createProjectResponse = projectRepository.createProject(request)

        // Success with null data only hides loading, so the user stays on the form without
        // navigating.
        when (createProjectResponse) {
            is DataSourceResult.Success -> {
                analytics.trackEvent(AnalyticsEvent.ADD_PROJECT_EXECUTED)
                val projectResponse = createProjectResponse.data
                if (projectResponse == null) {
                    hideLoading()
                } else {
                    updateUserCompanyUpdateHelper.updateProgress(ProgressType.ADD_FIRST_PROJECT)

                    // Schedule a one-time geofence check for the new project
                    val geofenceInputData = workDataOf()
                    val geofenceWorkRequest = OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                        .setInputData(geofenceInputData)
                        .build()
                    workerHelper.workManager.enqueue(geofenceWorkRequest)

                    // The success event is raised before navigating, so the view can show the
                    // message while it is still attached.
                    projectCreatedEvent.setValue(
                        Triple(
                            R.string.invite_employees_success_label,
                            R.string.create_project_success_toast,
                            projectResponse.project.projectName
                        )
                    )

                    when (navigateTo) {
                        NavigateTo.PROJECT_LIST -> {
                            navigate(ActionOnlyNavDirections(R.id.homeHostFragment))
                        }
                        NavigateTo.ADD_TIME -> {
                            navigate(ActionOnlyNavDirections(R.id.selectProjectFragment))
                        }
                        else -> {
                            navigate(ActionOnlyNavDirections(R.id.homeHostFragment))
                        }
                    }
                    // Loading is hidden only after navigation has been requested.
                    hideLoading()

                }
            }
            is DataSourceResult.Error -> {
                handleError(createProjectResponse.dataSourceError)
            }
        }
    }

    /**
     * Strips the localized hours suffix and trims, so "12 hours" gives 12; any parse failure, such
     * as "1.5" or blank text, gives 0.
     */
    fun parseBudgetedHours(): Long {
        val hoursText = budgetedHoursText.replace(resources.getString(R.string.create_edit_project_hours), "").trim()
        return try {
            hoursText.toLong()
        } catch (e: Exception) { 0L }
    }

    /**
     * No stored user counts as not a manager, which keeps the budget fields read-only.
     */
    fun isCurrentUserManager(): Boolean {
        val currentUser = appPreferences.getUser()
        return (currentUser?.isImOwnerOrManager() == true)
    }

    /**
     * Both flags always take the same value.
     */
    fun setOnlyAssignedEmployeesClockIn(checked: Boolean) {
        onlyAssignedClockInChecked.setValue(checked)
        onlyAssignedClockInEnabled.setValue(checked)
    }

    /**
     * Runs in viewModelScope; the old chips are cleared before the new ones are set, and the
     * visibility event fires only for a non-empty list.
     */
    fun onAssignEmployeesChange(assignedEmployees: List<BaseUser>) {
        viewModelScope.launch {
            selectedEmployees.replaceAll(assignedEmployees)
            clearChipsEvent.call()
            assignedEmployeeChips.setValue(employeeRepository.buildChips(assignedEmployees, true))
            if (assignedEmployees.isNotEmpty()) employeeChipsVisible.call()

            // An empty list flags that no one is assigned.
            noEmployeesAssigned.setValue(assignedEmployees.isEmpty())
        }
    }

    private suspend fun updateProject(project: UpdateProjectRequest) {
        showLoading()
        val updateProjectResponse = projectRepository.updateProject(project)
        when (updateProjectResponse) {
            is DataSourceResult.Success -> {
                // If the updated project is pinned, its entry is removed and re-inserted under the
                // same id, which replaces the stored wrapper with the updated one before saving.
                updateProjectResponse.data?.let { projectResponse ->
                    val wrapped = pinProjectHelper.getProjectWrapper(projectResponse.project)
                    if (wrapped.isPinned) {
                        pinProjectHelper.pinnedProjects.remove(wrapped.project._id)
                        pinProjectHelper.pinnedProjects[wrapped.project._id] = wrapped
                        pinProjectHelper.savePinnedProjects()
                    }
                    navigate(ActionOnlyNavDirections(R.id.homeHostFragment))
                }
                // Reached on success whether or not data came back; with null data there is no
                // navigation.
                hideLoading()
            }
            is DataSourceResult.Error -> {
                handleError(updateProjectResponse.dataSourceError)
            }
        }
    }

    /**
     * Lets callers outside the view model trigger navigation through the base class.
     */
    fun emit(direction: NavDirections) = navigate(direction)

    /** A new tap on the button clears the errors of the last one. */
    fun resetErrors() {
        // These are direct value writes, so resetErrors must be called on the main thread.
        hoursErrorEvent.value = null
        costErrorEvent.value = null
        employeeErrorEvent.value = null
    }

    /** While typing the field holds the bare number; left, it shows the hours or the amount. */
    fun onBudgetedHoursFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            budgetedHoursDisplay.value = budgetedHoursText
            hoursFocusEvent.call()
        } else if (budgetedHoursText.isNotBlank()) {
            // For example "8" becomes "8" plus a space and the localized hours word;
            // parseBudgetedHours removes that suffix again at submit time.
            budgetedHoursDisplay.value = "$budgetedHoursText ${resources.getString(R.string.create_edit_project_hours)}"
        }
    }

    /**
     * Follows the hours handler: focus shows the raw number and leaving the field shows the
     * formatted amount when the text is not blank.
     */
    fun onBudgetedCostFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            budgetedCostDisplay.value = budgetedCostText
            costFocusEvent.call()
        } else if (budgetedCostText.isNotBlank()) {
            budgetedCostDisplay.value = StringUtils.formatAmount(StringUtils.toAmount(budgetedCostText))
        }
    }

    /**
     * Returns true only for the Done action, which consumes it and clears focus; any other action
     * returns false, so the keyboard's default handling runs.
     */
    fun onBudgetedHoursEditorAction(actionId: Int): Boolean =
        (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) clearHoursFocusEvent.call() }

    fun onBudgetedCostEditorAction(actionId: Int): Boolean =
        (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) clearCostFocusEvent.call() }

    /** Opens the employee picker with the chosen ones ticked; its pick comes back as "selected_employees". */
    suspend fun showEmployeePicker() {
        // Ids are passed as an array so the picker can tick the current selection.
        val selectedIds = selectedEmployees.map { it.id }.toTypedArray()
        navigate(SelectEmployeesWithCrewArgs(SelectEmployeeWithCrewScreenScenario.AssignEmployees(selectedIds), false, null, null))
    }

    /**
     * Loading is hidden here on success without having been shown in this method; the pinned entry
     * is removed and saved before navigating home.
     */
    suspend fun deleteProject(projectId: String) {
        when (val result = projectRepository.deleteProject(projectId)) {
            is DataSourceResult.Success -> {
                pinProjectHelper.pinnedProjects.remove(projectId)
                pinProjectHelper.savePinnedProjects()
                hideLoading()
                navigate(ActionOnlyNavDirections(R.id.homeHostFragment))
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }

    /**
     * Uses the navigation location when one was passed, otherwise the project's own location, and
     * overwrites that object's address with the form field; an unparsable cost becomes 0.
     */
    private fun updateRequest(project: Project) = UpdateProjectRequest(
        id = project._id,
        name = projectName,
        location = (navArgs.location ?: project.location).also { it.address = address },
        assignedEmployees = selectedEmployees.map { it.id },
        budgetedHours = TimeUnit.HOURS.toSeconds(parseBudgetedHours()),
        jobCode = jobCode,
        isOnlyAssignedEmployeesClockIn = onlyAssignedClockInChecked.value.orFalse(),
        budgetedCost = budgetedCostText.toLongOrNull() ?: 0L
    )
}
