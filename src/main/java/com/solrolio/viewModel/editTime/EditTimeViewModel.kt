/*
 * Backs a screen that edits the clock-in and clock-out times of one punch out of a list passed in
 * navigation arguments, and shows that punch's project details and map markers. The arguments
 * become a list of PunchUserModel, each pairing a punch with its matching employee; one entry at a
 * time is copied into selectedModel and edited there. Time edits are checked and then applied to
 * that copy. saveEditedPunch sends the request and, on success, writes the copy back into the list
 * and publishes the list as a screen result. On a conflict, the overlapping punches are sorted and
 * shown instead.
 */
package com.solrolio.viewModel.editTime

import android.content.res.Resources
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.response.EditPunchResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ErrorType
import com.solrolio.enums.ProjectStatus
import com.google.android.material.datepicker.CalendarConstraints

import ga.PunchDataSource

import ja.PunchOverlapSorter

import java.util.Calendar

import kd.EditTimeArgs

import kotlinx.coroutines.launch

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import v8.GoogleMapDelegate

import app.edittime.nav.EditTimeFragmentArgs

import w9.PunchDataRepository

import ys.PunchMarkerFactory

import app.core.DateTimeHelper

import app.preferences.flow.AppPreferences

import app.clockin.ClockInOutRequestBuilder

import app.ui.orFalse

import n5.hasItems
import n5.isNotNullOrEmpty

/**
 * Changing the selection goes through onPositionOfSelectedPunchChanged, which refreshes both the
 * map and the project fields from the new selectedModel.
 */
class EditTimeViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
    resources: Resources,
    private val projectFieldsHelper: ClockInOutRequestBuilder,
    private val punchDataSource: PunchDataSource,
    private val punchDataRepository: PunchDataRepository,
    private val googleMapDelegate: GoogleMapDelegate,
    val punchMarkers: PunchMarkerFactory,
    private val punchOverlapSorter: PunchOverlapSorter
) : BaseViewModel() {

    // Navigation arguments read from the saved state
    private val editState = run {
        // "punches" and "employees" are required and throw when absent or null; "selectPosition"
        // is optional and defaults to 0.
        if (!savedStateHandle.contains("punches")) {
            throw IllegalArgumentException("Required argument \"punches\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to Punch, so an element of another Parcelable type throws
        // ClassCastException here.
        val punches = savedStateHandle.get<Array<Parcelable>>("punches")
            ?.map { it as Punch }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"punches\" is marked as non-null but was passed a null value")
        val selectPosition: Int = if (savedStateHandle.contains("selectPosition")) {
            savedStateHandle.get<Int>("selectPosition")
                ?: throw IllegalArgumentException("Argument \"selectPosition\" of type integer does not support null values")
        } else {
            0
        }
        if (!savedStateHandle.contains("employees")) {
            throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
        }
        val employees = savedStateHandle.get<Array<Parcelable>>("employees")
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value")
        EditTimeArgs(punches, employees, selectPosition)
    }

    /**
     * The backing list is posted as a fresh copy each time, so observers always receive a new list
     * object.
     */
    private val _punchUserModels = MutableLiveData<List<PunchUserModel>>()
    val punchUserModels: MutableLiveData<List<PunchUserModel>> = _punchUserModels

    val selectPositionEvent = SingleLiveEvent<Int>()
    val multiplePunches = MutableLiveData<Boolean>()

    /**
     * Source list for every lookup by position or id; it holds the saved state of each punch,
     * while unsaved edits stay in selectedModel.
     */
    var punchUserModelList = arrayListOf<PunchUserModel>()
    private var selectedPosition: Int = 0
    /**
     * Working copy of the selected entry; time edits mutate it, and it replaces its list entry
     * only after a successful save.
     */
    private var selectedModel: PunchUserModel? = null

    val projectName = MutableLiveData<String>()
    val projectAddress = MutableLiveData<String>()
    val projectStatusText = MutableLiveData<Pair<Int, String>>()
    val location = MutableLiveData<Location>()

    val clockInDate = MutableLiveData<String>()
    val datePickerEvent = SingleLiveEvent<CalendarConstraints>()
    val clockInTime = MutableLiveData<String>()
    val clockOutTime = MutableLiveData<String>()
    val clockInCalendarEvent = SingleLiveEvent<Calendar>()
    val clockOutCalendarEvent = SingleLiveEvent<Calendar>()
    val hasChanges = MutableLiveData<Boolean>()
    val overlappingPunches = MutableLiveData<List<PunchOverlap>>()
    val overlapPunchesFound = MutableLiveData<Boolean>()

    init {
        // A punch whose userId matches no employee gets a null user, not an error.
        punchUserModelList = ArrayList(editState.punches.map { punch ->
            PunchUserModel(
                punch,
                editState.employees.firstOrNull { it.id == punch.userId }
            )
        })
        _punchUserModels.postValue(punchUserModelList.toMutableList())
        // The position is read again from the arguments here, before the event below posts it.
        selectedPosition = EditTimeFragmentArgs.fromSavedStateHandle(savedStateHandle).selectPosition
        selectPositionEvent.setValue(selectedPosition)
        // The position must lie within the punches array, or this throws IndexOutOfBoundsException
        // during construction.
        selectedModel = punchUserModelList[selectedPosition].shallowCopy()
        updateProjectInfo()
    }

    suspend fun saveEditedPunch(punch: EditPunchTimeRequest) {
        when (val response = punchDataRepository.safeApiCall {
            punchDataRepository.editPunchTime(punch)
        }) {
            is DataSourceResult.Success -> {
                // With no selection, nothing is written back, but finishCallback still runs.
                selectedModel?.let {
                    // The punch is marked edited only if its time changed; clearing the flag
                    // afterwards keeps updateHasChanges from reporting the saved edit again.
                    it.punch.edited = it.isDataWasChanged
                    it.isDataWasChanged = false
                    // The entry is matched by punch id, not by selectedPosition; if no id matches,
                    // the list is left as it was.
                    punchUserModelList.indexOfFirst { model -> it.punch.id == model.punch.id }
                        .let { index ->
                            if (index != -1) {
                                punchUserModelList[index] = it
                            }
                        }
                    _punchUserModels.setValue(punchUserModelList.toMutableList())
                    notifyEvsaRiaUpdateAndSetResult()
                }
                finishCallback()
            }

            is DataSourceResult.Error -> {
                // A conflict with overlapping punches shows them and a message. A conflict without
                // any overlaps shows the message too.
                if (response.dataSourceError.errorType == ErrorType.CONFLICT) {
                    // A conflict whose body is not an EditPunchResponse counts as having no
                    // overlaps and falls to the message-only branch.
                    val conflictResponse =
                        response.dataSourceError.errorBody as? EditPunchResponse
                    val overlapPunches =
                        conflictResponse?.overlappedPunches ?: emptyList()
                    if (overlapPunches.isNotEmpty()) {
                        val sortedOverlaps = punchOverlapSorter.sort(overlapPunches)
                        overlappingPunches.postValue(
                            sortedOverlaps
                        )
                        overlapPunchesFound.postValue(
                            sortedOverlaps.hasItems()
                        )
                        showMessage(response.dataSourceError.message)
                    } else {
                        showMessage(response.dataSourceError.message)
                    }
                } else {
                    //Restore the data to before editing
                    punchUserModelList.map { punchUserModel -> punchUserModel.copy() }
                        .toMutableList().also {
                            _punchUserModels.postValue(it)
                        }
                    handleError(response.dataSourceError)
                }
            }
        }
    }

    /**
     * A pending change is either a time edit or a note edit on the selected model.
     */
    fun updateHasChanges() {
        hasChanges.setValue(
            selectedModel?.isDataWasChanged.orFalse()
                    || selectedModel?.isNoteDataWasChanged.orFalse()
        )
    }

    /**
     * The result bundle carries the whole list, not just the saved punch, so the receiver gets
     * every entry in its current state.
     */
    fun notifyEvsaRiaUpdateAndSetResult() {
        viewModelScope.launch {
            appEventHub().evsaRiaUpdated
                .postValue(Unit)
        }
        setResult(
            bundleOf(
                "key.updated.punches" to punchUserModelList
            ),
            "key.punches.time.changed"
        )
    }

    /**
     * The position is not range-checked, so an index outside punchUserModelList throws. Any
     * unsaved edits in the previous selectedModel are dropped when it is replaced.
     */
    fun onPositionOfSelectedPunchChanged(position: Int) {
        selectedPosition = position
        selectedModel = punchUserModelList[position].shallowCopy()
        viewModelScope.launch {
            selectedModel?.punch?.let {
                googleMapDelegate.showMarkers(punchMarkers.createMarkers(it))
            }
            googleMapDelegate.moveCameraToMarkers()
        }
        updateProjectInfo()
    }

    fun onClockTimeChanged(hours: Int, minutes: Int, isClockOutClicked: Boolean) {
        // When editing the clock-out and it is null or empty, the clock-in string is used as the
        // base; when both are missing, an empty string is parsed.
        val punchRecordedTime = (if (isClockOutClicked) selectedModel?.punch?.clockedOutAt?.takeIf { it.isNotEmpty() } else null)
            ?: selectedModel?.punch?.clockedInAt ?: ""
        // Only hour and minute are replaced; the date comes from the clock-out time when the
        // clock-out is being edited and is set, otherwise from the clock-in time.
        val parsingDate = dateTimeUtils.parseDate(punchRecordedTime)
        val calendar = Calendar.getInstance()
        calendar.time = parsingDate
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        val newDateTime: String = dateTimeUtils.formatDateTime(calendar.timeInMillis)

        val updatedPunch = selectedModel?.punch
            ?: return
        // The new time is validated on a copy before it is applied to the punch
        val clonePunch = if (isClockOutClicked) {
            updatedPunch.copy(clockedOutAt = newDateTime)
        } else {
            updatedPunch.copy(clockedInAt = newDateTime)
        }
        // Despite the names, the first value is the clock-out time and the second the clock-in
        // time, both read from the candidate copy.
        val clockedInTimeMls = dateTimeUtils.toMillis(
            clonePunch.clockedOutAt ?: ""
        )
        val clockOutTimeMls = dateTimeUtils.toMillis(
            clonePunch.clockedInAt ?: ""
        )
        // The edit is accepted only if clock-out is strictly later than clock-in. For example,
        // with clock-in at 09:00 and clock-out at 17:00 on the same day, setting clock-out to
        // 18:00 passes. Setting it to 08:30, or to exactly 09:00, shows the error dialog and
        // leaves the punch unchanged.
        if (clockedInTimeMls > clockOutTimeMls) {
            // A time equal to the stored one passes the check but changes nothing: no flag is set
            // and no field is updated.
            if (isClockOutClicked && updatedPunch.clockedOutAt != newDateTime) {
                updatedPunch.clockedOutAt = newDateTime
                selectedModel?.isDataWasChanged = true
                clockOutTime.setValue(
                    newDateTime.let { dateTimeUtils.formatTime(it) })
                updateHasChanges()
            } else if (!isClockOutClicked && updatedPunch.clockedInAt != newDateTime) {
                updatedPunch.clockedInAt = newDateTime
                selectedModel?.isDataWasChanged = true
                clockInTime.setValue(
                    newDateTime.let { dateTimeUtils.formatTime(it) })
                updateHasChanges()
            }
        } else {
            showErrorDialog(
                R.string.error_incorrect_clock_time_title,
                R.string.error_incorrect_clock_time_message,
                true
            )
        }
    }

    /**
     * Without a selection, this returns before touching any field, so the screen keeps its
     * previous values.
     */
    fun updateProjectInfo() {
        val projectModel = selectedModel ?: return
        val project = projectModel.punch.project
        project?.location?.let {
            location.setValue(it)
        }

        // With a name, the address line reads "A C, S" for address A, city C and state S. Without
        // a name, the address A becomes the title and the second line reads "C, S". Missing parts
        // become empty strings, so separators such as ", " can remain.
        if (project?.name.isNotNullOrEmpty()) {
            projectName.setValue(project?.name ?: "")
            projectAddress.setValue(
                String.format(
                    "%s %s, %s",
                    project?.location?.address ?: "",
                    project?.location?.city ?: "",
                    project?.location?.stateProvince ?: ""
                )
            )
        } else {
            projectName.setValue(project?.location?.address ?: "")
            projectAddress.setValue(
                String.format(
                    "%s, %s",
                    project?.location?.city ?: "",
                    project?.location?.stateProvince ?: ""
                )
            )
        }

        // Each status shows a label with the date matching that status; archived projects use the
        // deleted label.
        val statusText = when (project?.status) {
            ProjectStatus.STARTED -> Pair(
                R.string.projects_started,
                dateTimeUtils.formatProjectDate(project.startedDate)
            )

            ProjectStatus.ADDED -> Pair(
                R.string.projects_added,
                dateTimeUtils.formatProjectDate(project.createdAt)
            )

            ProjectStatus.COMPLETED -> Pair(
                R.string.projects_completed,
                dateTimeUtils.formatProjectDate(project.completedDate)
            )

            ProjectStatus.ARCHIVED -> Pair(
                R.string.projects_deleted,
                dateTimeUtils.formatProjectDate(project.archivedDate)
            )

            else -> null
        }
        // An unlisted or null status leaves projectStatusText holding whatever was set for the
        // previously selected punch.
        if (statusText != null) {
            projectStatusText.setValue(statusText)
        }
        clockInDate.setValue(dateTimeUtils.formatDate(projectModel.punch.clockedInAt ?: ""))
        clockInTime.setValue(dateTimeUtils.formatTime(projectModel.punch.clockedInAt ?: ""))
        clockOutTime.setValue(dateTimeUtils.formatTime(projectModel.punch.clockedOutAt ?: ""))
        // The flag is true only when the list holds more than one punch.
        multiplePunches.setValue(punchUserModelList.size > 1)
    }

    override fun onCleared() {
        super.onCleared()
        // The map delegate is cleared when the ViewModel is destroyed, so it holds no markers
        // after the screen goes away.
        googleMapDelegate.clear()
    }
}
