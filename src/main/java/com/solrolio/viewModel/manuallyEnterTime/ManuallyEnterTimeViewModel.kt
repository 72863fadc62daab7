/*
 * Backs the screen for entering time by hand for one project and a set of employees. Init reads
 * the optional project, date and preselected user id from the saved state, then seeds the date and
 * clock-in/clock-out calendars from the date argument and the current user's working hours. Picker
 * results arrive as Bundles through onProjectSelected and onEmployeeSelected. Each result updates
 * selectedUsers or currentProject, then recomputes canSubmit and resets the overlap list. submit
 * passes the chosen users and project to the review destination, so a project must be shown before
 * it is called.
 */
package com.solrolio.viewModel.manuallyEnterTime

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.user.User
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.enums.ProjectStatus

import com.google.android.material.datepicker.CalendarConstraints

import core.UserChipMapper

import sorting.PunchOverlapSorter

import java.io.Serializable
import java.util.Calendar

import kotlinx.coroutines.launch

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import destinations.ManualTimeReviewDestination
import app.manualtime.ManuallyEnterTimeFragmentArgs

import app.sync2.PunchRepository

import app.core.DateTimeHelper

import app.preferences.flow.AppPreferences

import analytics.AnalyticsTracker

import analytics.AnalyticsEvent

import helpers.isNotNullOrEmpty
import helpers.replaceWith

import app.ui.trigger

class ManuallyEnterTimeViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources,
    val dateTimeUtils: DateTimeHelper,
    val appPreferences: AppPreferences,
    val punchRepository: PunchRepository,
    val analytics: AnalyticsTracker,
    val employeeRepository: UserChipMapper,
    val punchOverlapSorter: PunchOverlapSorter,
) : BaseViewModel() {
    /**
     * Holds the arguments as read in init; showProject compares against its project to decide
     * isNewEntry.
     */
    val navArgs: ManuallyEnterTimeFragmentArgs

    val selectedCalendar: Calendar
    /**
     * When there is a current user, the clock-in and clock-out calendars start at the
     * working-hours start and end with seconds zeroed; otherwise they keep the current time.
     */
    val selectedClockInTime: Calendar
    val selectedClockOutTime: Calendar

    val selectedUsers = ArrayList<User>()
    /**
     * Set only by showProject; updateCanSubmit checks isInitialized before reading it, but submit
     * does not.
     */
    lateinit var currentProject: Project

    // Set while the selected employees are being loaded; suppresses finishLoading()
    var isPaused = false

    // Observables
    val canSubmit = MutableLiveData<Boolean>()
    val projectName = MutableLiveData<String>()
    val projectAddress = MutableLiveData<String>()
    val projectStatusText = MutableLiveData<String>()
    val statusColor = MutableLiveData<Int>()
    val projectLocation = MutableLiveData<Location>()
    val selectedDate = MutableLiveData<String>()
    val clockInTime = MutableLiveData<String>()
    val clockOutTime = MutableLiveData<String>()
    val datePickerEvent = SingleLiveEvent<CalendarConstraints>()
    val clockInPickerEvent = SingleLiveEvent<Calendar>()
    val clockOutPickerEvent = SingleLiveEvent<Calendar>()
    val employeePickerEvent = SingleLiveEvent<Unit>()
    val hasProject = MutableLiveData<Boolean>()
    val isProjectMissing = MutableLiveData<Boolean>()
    val selectedUserChips = MutableLiveData<List<BrimeVexModel>>()
    val employeesAdded = MutableLiveData<Unit>()
    val noEmployeesSelected = MutableLiveData<Boolean>()
    val clearEmployeesEvent = SingleLiveEvent<Unit>()
    val toastEvent = SingleLiveEvent<String>()
    val punchOverlaps = MutableLiveData<List<PunchOverlap>>()
    val hasOverlaps = MutableLiveData<Boolean>()
    val isNewEntry = MutableLiveData<Boolean>()
    val isLoaded = MutableLiveData<Boolean>()

    init {
        // Read the navigation arguments from the saved state
        val project: Project? = if (savedStateHandle.contains("project")) {
            // Fails fast with UnsupportedOperationException if Project implements neither
            // Parcelable nor Serializable, before the value is read from the saved state.
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            savedStateHandle.get<Project>("project")
        } else {
            null
        }
        val date: String? = if (savedStateHandle.contains("date")) {
            savedStateHandle.get<String>("date")
        } else {
            null
        }
        val preselectedUserId: String? = if (savedStateHandle.contains("preselectedUserId")) {
            savedStateHandle.get<String>("preselectedUserId")
        } else {
            null
        }
        navArgs = ManuallyEnterTimeFragmentArgs(project, date, preselectedUserId)

        selectedCalendar = Calendar.getInstance().apply {
            // Without a date argument the selected day stays today.
            date?.let { selected ->
                time = dateTimeUtils.parseDate(selected)
            }
        }
        selectedClockInTime = Calendar.getInstance().apply {
            appPreferences.getCurrentUser()?.let { user ->
                time = dateTimeUtils.parseTime(user.workSettings?.workingHours?.start.orEmpty())
                set(Calendar.SECOND, 0)
            }
        }
        selectedClockOutTime = Calendar.getInstance().apply {
            appPreferences.getCurrentUser()?.let { user ->
                time = dateTimeUtils.parseTime(user.workSettings?.workingHours?.end.orEmpty())
                set(Calendar.SECOND, 0)
            }
        }

        val userIds = mutableListOf<String>()

        project?.let { selectedProject ->
            isProjectMissing.value = false
            hasProject.value = true
            showProject(selectedProject)
        } ?: run {
            // With no project argument the screen starts in the missing-project state and not
            // loaded, until onProjectSelected supplies one.
            isProjectMissing.value = true
            hasProject.value = false
            isLoaded.value = false
        }

        preselectedUserId?.let { userId ->
            userIds.add(userId)
        }
        selectedDate.postValue(dateTimeUtils.formatDate(selectedCalendar.time))
        clockInTime.postValue(dateTimeUtils.formatTime(selectedClockInTime.time))
        clockOutTime.postValue(dateTimeUtils.formatTime(selectedClockOutTime.time))

        analytics.track(AnalyticsEvent.MANUALLY_ENTER_TIME_SCREEN_APPEARED)
    }

    fun showProject(project: Project) {
        // True when the project came from the picker rather than the navigation arguments.
        isNewEntry.value = navArgs.project == null
        currentProject = project
        projectLocation.postValue(project.location)
        // With a name, the address line is "address city, state". Without one, the street address
        // becomes the title and the second line is "city, state". For example, city C and state S
        // give "C, S".
        if (project.name.isNotEmpty()) {
            projectName.postValue(project.name)
            projectAddress.postValue(
                "%s %s, %s".format(
                    project.location.address,
                    project.location.city,
                    project.location.stateProvince,
                ),
            )
        } else {
            projectName.postValue(project.location.address)
            projectAddress.postValue(
                "%s, %s".format(
                    project.location.city,
                    project.location.stateProvince,
                ),
            )
        }

        // Only STARTED and ADDED set a status text and color; any other status leaves the previous
        // values in place.
        when (project.status) {
            ProjectStatus.STARTED -> {
                projectStatusText.postValue(
                    "%s %s".format(
                        resources.getString(R.string.projects_started),
                        dateTimeUtils.formatDisplayDate(
                            project.startedDate,
                        ),
                    ),
                )
                statusColor.postValue(R.color.construction_silver)
            }

            ProjectStatus.ADDED -> {
                projectStatusText.postValue(
                    "%s %s".format(
                        resources.getString(R.string.projects_added),
                        dateTimeUtils.formatDisplayDate(
                            project.createdAt,
                        ),
                    ),
                )
                statusColor.postValue(R.color.construction_blue)
            }

            else -> {}
        }

        // Assigned directly, so showProject must run on the main thread.
        isLoaded.value = true
    }

    fun onEmployeeSelected(bundle: Bundle) {
        val employeesList = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray(
                    "employees_selected_ids",
                    User::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("employees_selected_ids")
            }
            ) as Array<User>?
        if (employeesList != null) {
            // viewModelScope runs on the main dispatcher, so the direct value assignments below
            // are allowed.
            viewModelScope.launch {
                selectedUsers.replaceWith(employeesList.toList())
                clearEmployeesEvent.trigger()
                // showLoading sets isPaused, so any finishLoading call made while chips are being
                // mapped is ignored until hideLoading clears it.
                showLoading()
                selectedUserChips.postValue(employeeRepository.mapToChips(employeesList.map(User::toBaseUser)))
                // employeesAdded fires only for a non-empty selection, while noEmployeesSelected
                // is posted either way.
                if (employeesList.isNotEmpty()) employeesAdded.trigger()
                noEmployeesSelected.postValue(employeesList.isEmpty())
                hideLoading()
                updateCanSubmit()
                // Overlaps computed for the previous selection no longer apply, so they are
                // emptied and hasOverlaps becomes false.
                punchOverlaps.value = emptyList()
                updateOverlapState()
            }
        }
    }

    fun onProjectSelected(bundle: Bundle) {
        val result: Project? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("key.select.project", Project::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("key.select.project") as? Project
        }
        if (result != null) {
            isProjectMissing.value = false
            hasProject.value = true
            // A new project drops all chosen employees, so canSubmit turns false until employees
            // are picked again.
            selectedUsers.clear()
            clearEmployeesEvent.trigger()
            if (selectedUsers.isEmpty()) {
                noEmployeesSelected.postValue(selectedUsers.isEmpty())
                clearEmployeesEvent.trigger()
            }
            showProject(result)
            updateCanSubmit()
            punchOverlaps.value = emptyList()
            updateOverlapState()
        }
    }

    fun submit() {
        // currentProject is a lateinit field, so calling submit before any project is shown throws
        // UninitializedPropertyAccessException; canSubmit is the flag that signals when this is
        // safe.
        val nextDestination = ManualTimeReviewDestination(selectedUsers.toTypedArray(), currentProject)
        navigate(nextDestination)
    }

    fun removeOverlapsForUser(userId: String) {
        // Does nothing when no overlap list has been set. Otherwise it keeps every overlap whose
        // user id differs, so removing "u1" from overlaps for u1 and u2 leaves only u2's.
        val overlaps = punchOverlaps.value ?: return
        punchOverlaps.value = overlaps.filter { it.user.id != userId }
    }

    fun updateCanSubmit() {
        // True only with at least one selected user and a project already shown.
        canSubmit.postValue(selectedUsers.isNotEmpty() && ::currentProject.isInitialized)
    }

    fun updateOverlapState() {
        // Both null and an empty list give false.
        hasOverlaps.value = punchOverlaps.value.isNotNullOrEmpty()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Clears the pause set by showLoading so finishLoading works again.
        isPaused = false
    }

    override fun finishLoading() {
        // While isPaused is set, the base class's finishing step is skipped entirely rather than
        // deferred.
        if (isPaused) return
        super.finishLoading()
    }

    override fun showLoading() {
        super.showLoading()
        isPaused = true
    }
}
