/*
 * Backs the screen that creates or edits a company's head office, which is saved as a project
 * flagged as the head office. The navigation arguments are read once into initialArgs. The init
 * block then uses their mode, head office and location to fill the title, button label, name,
 * clock-in flags, assigned employees and address LiveData. The view writes projectName and address
 * directly and reports picked employees through onAssignEmployeesChange. saveHeadOffice either
 * creates a new project or updates the existing one, and on success, as with deleteProject, the
 * cached company in AppPreferences is changed to match before navigating away.
 */
package com.solrolio.viewModel.headOffice

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.headOffice.HeadOffice
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.enums.HeadOfficeMode
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.worker.geofence.GeofenceCheckWorker
import app.clockin.ClockInOutRequestBuilder
import app.camera.PinnedProjectsStore
import app.camera.CompanyProgressSync
import app.camera.WorkerChainManager
import java.io.Serializable
import app.media.capture.BrimeVexBuilder
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.ui.replaceAll
import analytics.AnalyticsEvent
import navigation.HeadOfficeArgs
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.sync2.ProjectRepository
import app.ui.orFalse
import app.ui.call
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.SelectEmployeesWithCrewArgs
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario

class EditCreateHeadOfficeViewModel(
    savedStateHandle: SavedStateHandle,
    val appPreferences: AppPreferences,
    val headOfficeRepository: HeadOfficeRepository,
    val brimeVexMapper: BrimeVexBuilder,
    val projectRepository: ProjectRepository,
    val projectFieldsHelper: ClockInOutRequestBuilder,
    val pinProjectHelper: PinnedProjectsStore,
    val analyticsTracker: AnalyticsTracker,
    val workerHelper: WorkerChainManager,
    val updateUserCompanyUpdateHelper: CompanyProgressSync
) : BaseViewModel() {

    val assignedEmployees = MutableLiveData<List<BrimeVexModel>>()
    val assignedUserChipsEvent = SingleLiveEvent<String>()
    val refreshEmployeesEvent = SingleLiveEvent<Unit>()
    val employeeSelectionEvent = MutableLiveData<Unit>()
    val toastResIdEvent = SingleLiveEvent<Int?>()
    val dialogResIdEvent = SingleLiveEvent<Int?>()
    val snackbarResIdEvent = SingleLiveEvent<Int?>()
    val locationCoordinatesText = MutableLiveData<String?>()
    val addressText = MutableLiveData<String>()
    val titleResId = MutableLiveData<Int>()
    val messageEvent = SingleLiveEvent<String>()
    val headOfficeName = MutableLiveData<String?>()
    val buttonLabelResId = MutableLiveData<Int>()
    val noAssignedEmployees = MutableLiveData<Boolean>()
    val hasExistingHeadOffice = MutableLiveData<Boolean>()
    val headOfficeStartDayClockInEnabled = MutableLiveData<Boolean>()
    val headOfficeEndDayClockOutEnabled = MutableLiveData<Boolean>()
    val isEditMode = MutableLiveData<Boolean>()
    val onlyAssignedEmployeesClockIn = MutableLiveData<Boolean>()
    val privaLiaVisible = MutableLiveData<Boolean>()

    // Read the navigation arguments; "headOffice" and "location" are required
    val initialArgs: HeadOfficeArgs = run {
        // Both required keys must be present, but their values are read without a null check. A
        // null head office therefore leads saveHeadOffice to create, and a null location leaves no
        // coordinates.
        if (!savedStateHandle.contains("headOffice")) {
            throw IllegalArgumentException("Required argument \"headOffice\" is missing and does not have an android:defaultValue")
        }
        // Each type check throws UnsupportedOperationException when the argument class is neither
        // Parcelable nor Serializable, so a bad type fails at construction rather than when read.
        if (!Parcelable::class.java.isAssignableFrom(HeadOffice::class.java) &&
            !Serializable::class.java.isAssignableFrom(HeadOffice::class.java)
        ) {
            throw UnsupportedOperationException(HeadOffice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val headOffice = savedStateHandle.get<HeadOffice>("headOffice")

        if (!savedStateHandle.contains("location")) {
            throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Location::class.java) &&
            !Serializable::class.java.isAssignableFrom(Location::class.java)
        ) {
            throw UnsupportedOperationException(Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val location = savedStateHandle.get<Location>("location")

        // Unlike the two required keys, navigateTo and mode are optional keys but must be non-null
        // when present; a missing key falls back to NavigateTo.DEFAULT and HeadOfficeMode.SETUP
        // respectively.
        val navigateTo: NavigateTo
        if (savedStateHandle.contains("navigateTo")) {
            if (!Parcelable::class.java.isAssignableFrom(NavigateTo::class.java) &&
                !Serializable::class.java.isAssignableFrom(NavigateTo::class.java)
            ) {
                throw UnsupportedOperationException(NavigateTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            navigateTo = savedStateHandle.get<NavigateTo>("navigateTo")
                ?: throw IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value")
        } else {
            navigateTo = NavigateTo.DEFAULT
        }

        val mode: HeadOfficeMode
        if (savedStateHandle.contains("mode")) {
            if (!Parcelable::class.java.isAssignableFrom(HeadOfficeMode::class.java) &&
                !Serializable::class.java.isAssignableFrom(HeadOfficeMode::class.java)
            ) {
                throw UnsupportedOperationException(HeadOfficeMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            mode = savedStateHandle.get<HeadOfficeMode>("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        } else {
            mode = HeadOfficeMode.SETUP
        }

        HeadOfficeArgs(headOffice, location, navigateTo, mode)
    }

    /**
     * Fixed at construction: a head office in the arguments means an existing one, and
     * saveHeadOffice uses the same null test to choose update over create.
     */
    val hasHeadOffice: Boolean = initialArgs.headOffice != null
    val headOfficeState: HeadOfficeArgs get() = initialArgs
    val canEditLocation: Boolean get() = hasHeadOffice

    val employeeOptions = ArrayList<BaseUser>()
    /**
     * Employees currently assigned on this screen; create, update and the employee picker all
     * receive its ids, and only onAssignEmployeesChange replaces its contents.
     */
    val assignedEmployeeList = ArrayList<BaseUser>()
    /**
     * Both start empty and are set from outside this class; they are sent unchanged as the project
     * name and as the location address on save.
     */
    var projectName: String = ""
    var address: String = ""

    init {
        // Distinguish between creating and updating a head office
        when (initialArgs.headOfficeMode) {
            HeadOfficeMode.SETUP -> {
                titleResId.value = R.string.head_office_create_label
                buttonLabelResId.value = R.string.head_office_create_button_label
            }
            HeadOfficeMode.EDIT -> {
                titleResId.value = R.string.head_office_edit_label
                buttonLabelResId.value = R.string.assign_employees_update
                // isEditMode is set only here, so in SETUP it stays without a value rather than
                // being false.
                isEditMode.value = true
            }
        }

        // In SETUP the clock-in restriction starts off; in EDIT the name, restriction, assigned
        // employees and start/end-of-day flags are copied from the passed head office, and nothing
        // is filled when that head office is null.
        when (initialArgs.headOfficeMode) {
            HeadOfficeMode.SETUP -> {
                updateClockInFlags(false)
            }
            HeadOfficeMode.EDIT -> {
                initialArgs.headOffice?.let { headOffice ->
                    headOfficeName.value = headOffice.name
                    updateClockInFlags(headOffice.isOnlyAssignedEmployeesClockIn)
                    onAssignEmployeesChange(headOffice.assignedEmployees)
                    headOfficeStartDayClockInEnabled.value = headOffice.isHeadOfficeStartDayClockInEnabled
                    headOfficeEndDayClockOutEnabled.value = headOffice.isHeadOfficeEndDayClockOutEnabled
                }
            }
        }
        // postValue delivers on the main thread later, unlike the direct value assignments above.
        hasExistingHeadOffice.postValue(hasHeadOffice)

        // Retrieve location data from navigation args
        initialArgs.location?.let { location ->
            val coordinatesString = "${location.latitude}, ${location.longitude}"
            this.locationCoordinatesText.value = coordinatesString
            // A blank address falls back to the trimmed full address, e.g. address "  " with
            // fullAddress " X " gives "X".
            if (location.address.isBlank()) {
                this.addressText.value = location.fullAddress.trim()
            } else {
                this.addressText.value = location.address.trim()
            }
        } ?: run {
            // Without a location the coordinates are cleared and addressText is left without a
            // value.
            this.locationCoordinatesText.value = null
        }
    }

    /**
     * Builds a NewProject flagged as head office from the argument location, the current name,
     * address, assigned employee ids and the three clock-in flags, sending unset flags as false,
     * then creates it through the repository.
     */
    suspend fun createHeadOffice() {
        // Show loader
        showLoading()

        // Retrieve location data from navigation args
        val location = initialArgs.location

        // Create project and set isHeadOffice to true
        val project = NewProject()
        project.location = location
        // The location gets the address held in address, not the one from the arguments; with no
        // location the address is dropped.
        project.location?.address = address
        project.assignedEmployees.addAll(assignedEmployeeList.map { it.id })
        project.name = this.projectName
        project.isHeadOffice = true
        project.isHeadOfficeStartDayClockInEnabled = headOfficeStartDayClockInEnabled.value.orFalse()
        project.isHeadOfficeEndDayClockOutEnabled = headOfficeEndDayClockOutEnabled.value.orFalse()
        project.isOnlyAssignedEmployeesClockIn = onlyAssignedEmployeesClockIn.value.orFalse()

        val request = CreateProjectRequest(project)

        when (val result = projectRepository.createProject(request)) {
            is DataSourceResult.Success -> {
                // Hide loader
                hideLoading()

                // A success without data only hides the loader, leaving the screen open with no
                // navigation.
                result.data?.let { data ->
                    analyticsTracker.track(AnalyticsEvent.CREATE_HEAD_OFFICE_BTN_TAPPED)
                    updateUserCompanyUpdateHelper.updateUserCompany(ProgressType.ADD_FIRST_PROJECT)
                    // Writes the mutated company back through the preference property so its
                    // setter runs; when no company is stored the value stays null and no head
                    // office is cached.
                    appPreferences.company = appPreferences.company?.also { company ->
                        company.headOffice = data.project.toHeadOffice()
                    }
                    // After the head office exists, a one-off GeofenceCheckWorker with empty input
                    // is enqueued, then the company info screen is opened.
                    val worker = OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                        .setInputData(Data.Builder().build()).build()
                    workerHelper.workManager.enqueue(worker)
                    navigate(ActionOnlyNavDirections(R.id.profileCompanyInfoFragment))
                }
            }
            is DataSourceResult.Error -> {
                // On failure the error goes to handleError and no navigation happens, so saving
                // can be tried again.
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Sets the only-assigned clock-in flag and privaLiaVisible to the same value, so the two are
     * equal after each call.
     */
    fun updateClockInFlags(everyone: Boolean) {
        onlyAssignedEmployeesClockIn.value = everyone
        privaLiaVisible.value = everyone
    }

    /**
     * Runs on viewModelScope, whose default dispatcher is the main thread, so the LiveData values
     * can be set directly. The list is replaced before refreshEmployeesEvent fires, so observers
     * read the new employees.
     */
    fun onAssignEmployeesChange(assignedEmployees: List<BaseUser>) {
        viewModelScope.launch {
            assignedEmployeeList.replaceAll(assignedEmployees)
            refreshEmployeesEvent.call()
            // Chips are rebuilt from the whole new list each time, not merged with the previous
            // ones.
            this@EditCreateHeadOfficeViewModel.assignedEmployees.value = brimeVexMapper.buildChips(assignedEmployees, true)

            // Let listeners know if any employees have been added
            if (assignedEmployees.isNotEmpty()) {
                // An empty list fires no selection event and sets noAssignedEmployees to true; a
                // one-employee list fires it and sets false.
                employeeSelectionEvent.call()
            }
            // Flag whether any employees are assigned
            noAssignedEmployees.value = assignedEmployees.isEmpty()
        }
    }

    /**
     * Sends the update and, on success, refreshes the stored pin and the cached head office before
     * hiding the loader and navigating back.
     */
    suspend fun updateProject(request: UpdateProjectRequest) {
        // Show loader
        showLoading()

        when (val result = projectRepository.updateProject(request)) {
            is DataSourceResult.Success -> {
                analyticsTracker.track(AnalyticsEvent.HEAD_OFFICE_SAVE_CHANGES_BTN_TAPPED)
                result.data?.let {
                    // Only a pinned project is rewritten: its entry under the same id is replaced
                    // by the wrapper built from the updated project, then the pins are saved.
                    val pinnedProject = pinProjectHelper.getProjectWrapper(it.project)
                    if (pinnedProject.isPinned) {
                        pinProjectHelper.pinnedProjects.remove(pinnedProject.project._id)
                        pinProjectHelper.pinnedProjects[pinnedProject.project._id] = pinnedProject
                        pinProjectHelper.savePinnedProjects()
                    }
                    // Same write-back as on create, so the cached head office reflects the updated
                    // project.
                    appPreferences.company = appPreferences.company?.also { company ->
                        company.headOffice = it.project.toHeadOffice()
                    }
                }
                // Hide loader
                hideLoading()

                // Navigate back to previous screen
                navigateBack()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    fun sendEvent(direction: NavDirections) = navigate(direction)

    /** A new tap on save clears the errors of the last one. */
    fun onSaveRequested() {
        toastResIdEvent.value = null
        snackbarResIdEvent.value = null
        dialogResIdEvent.value = null
    }

    /**
     * Without a head office in the arguments this delegates to createHeadOffice; otherwise it
     * sends an update under that head office's id.
     */
    suspend fun saveHeadOffice() {
        val headOffice = initialArgs.headOffice ?: return createHeadOffice()
        // The argument location takes precedence over the stored one, and its address is
        // overwritten with the current address before sending.
        val location = initialArgs.location ?: headOffice.location
        location.address = address
        updateProject(
            UpdateProjectRequest(
                id = headOffice._id,
                name = projectName,
                location = location,
                assignedEmployees = assignedEmployeeList.map { it.id },
                isHeadOfficeStartDayClockInEnabled = headOfficeStartDayClockInEnabled.value.orFalse(),
                isHeadOfficeEndDayClockOutEnabled = headOfficeEndDayClockOutEnabled.value.orFalse(),
                isOnlyAssignedEmployeesClockIn = onlyAssignedEmployeesClockIn.value.orFalse()
            )
        )
    }

    /** Opens the employee picker with the assigned ones ticked; its pick comes back as "selected_employees". */
    suspend fun loadEmployees() {
        // Ids are taken in list order from assignedEmployeeList; an empty list opens the picker
        // with nothing ticked.
        val selectedIds = assignedEmployeeList.map { it.id }.toTypedArray()
        navigate(SelectEmployeesWithCrewArgs(SelectEmployeeWithCrewScreenScenario.AssignEmployees(selectedIds), false, null, null))
    }

    /**
     * On success this drops any pin under the id, saves the pins, clears the cached head office,
     * hides the loader and navigates back; errors go to handleError.
     */
    suspend fun deleteProject(projectId: String) {
        when (val result = projectRepository.deleteProject(projectId)) {
            is DataSourceResult.Success -> {
                analyticsTracker.track(AnalyticsEvent.DELETE_HEAD_OFFICE_EXECUTED)
                pinProjectHelper.pinnedProjects.remove(projectId)
                pinProjectHelper.savePinnedProjects()
                appPreferences.company = appPreferences.company?.apply { headOffice = null }
                hideLoading()
                navigateBack()
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }
}
