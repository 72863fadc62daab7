/*
 * Backs a screen where time is entered by hand for one or more employees on a project. The
 * project, day, start and end time and an optional note are gathered into LiveData that the UI
 * observes, then sent as one manual punch request. Navigation arguments in the SavedStateHandle
 * can preset the project, the day and one employee. A preset employee fixes the chip list, and a
 * preset project hides the control for changing it. startCalendar holds only the chosen day, while
 * startTime and endTime hold times of day; selectedDate and addTime copy the day into those
 * calendars before formatting. Overlapping punches reported by the server are grouped into
 * punchOverLapsList, and removeOverlap in the same package drops them one at a time.
 */
package manualentry

import app.analytics.AnalyticsCoordinator
import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.entity.location.Location
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.note.Note
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchOverlapUiEntity
import com.solrolio.entity.user.BaseUserLegacy
import com.solrolio.entity.user.User
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.UserRole
import app.core.DateTimeHelper
import analytics.AnalyticsEvent
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.manualtime.ActionManuallyEnterTimeFragmentToSelectEmployeeFragment
import app.manualtime.ActionManuallyEnterTimeFragmentToSelectProjectFragment
import app.manualtime.ManuallyEnterTimeFragmentArgs
import app.manualtime.SelectAssignedProjectAction
import app.preferences.flow.AppPreferences
import app.media.capture.DatePickerConstraints
import app.media.capture.BrimeVexBuilder
import app.project.sorting.PunchOverlapGrouper
import app.sync2.PunchRepository
import app.ui.isNotEmptyOrNull
import app.ui.signalAsync
import com.google.android.material.datepicker.CalendarConstraints
import androidx.core.os.bundleOf
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ManuallyAddPunchesResponse
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.ErrorType

class ManualTimeEntryViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val dateTimeUtils: DateTimeHelper,
    private val appPreferences: AppPreferences,
    val punchRepository: PunchRepository,
    private val analyticsEngine: AnalyticsCoordinator,
    private val brimeVexModelProvider: BrimeVexBuilder,
    private val punchOverlapSorter: PunchOverlapGrouper,
    private val constraintsProvider: DatePickerConstraints,
) : BaseViewModel() {

    /**
     * Set from outside this class. Null means no note: updateNoteUi then posts isNoteNotExists as
     * true, and addTime sends an empty note string.
     */
    var newNote: NewNote? = null

    // Navigation arguments restored from the saved state
    private val args = ManuallyEnterTimeFragmentArgs(
        if (savedStateHandle.contains("project")) {
            // Each key is read only when present, so a missing project, date or preselectedUser
            // becomes null. The class check throws UnsupportedOperationException if Project is
            // neither Parcelable nor Serializable, and the same holds for User below.
            if (Parcelable::class.java.isAssignableFrom(Project::class.java) || Serializable::class.java.isAssignableFrom(
                    Project::class.java
                )
            ) {
                savedStateHandle.get<Project>("project")
            } else throw UnsupportedOperationException(Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        } else {
            null
        },
        if (savedStateHandle.contains("date")) savedStateHandle.get<String>("date") else null,
        if (savedStateHandle.contains("preselectedUser")) {
            if (Parcelable::class.java.isAssignableFrom(User::class.java) || Serializable::class.java.isAssignableFrom(
                    User::class.java
                )
            ) {
                savedStateHandle.get<User>("preselectedUser")
            } else throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        } else {
            null
        }
    )

    /**
     * Set by updateSaveButtonVisibility. It is true only when a project is bound and at least one
     * employee is listed.
     */
    val canSave: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val projectTitle: MutableLiveData<String> = MutableLiveData()
    val projectIcon: MutableLiveData<Int> = MutableLiveData()
    val projectAddress: MutableLiveData<String> = MutableLiveData()
    val statusText: MutableLiveData<String> = MutableLiveData()
    val statusTextColor: MutableLiveData<Int> = MutableLiveData<Int>()
    val projectLocation: MutableLiveData<Location> = MutableLiveData<Location>()
    val dateText: MutableLiveData<String> = MutableLiveData()
    val startTimeText: MutableLiveData<String> = MutableLiveData()
    val endTimeText: MutableLiveData<String> = MutableLiveData()
    val datePicker: SingleLiveEvent<CalendarConstraints> =
        SingleLiveEvent<CalendarConstraints>()
    val startTimePicker: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    val endTimePicker: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    /**
     * Fired in two cases: when the end time is not after the start time, and when overlaps are
     * shown after a save.
     */
    val showErrorStartEndTimeEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    /**
     * Set once in init. With a preset project, projectSelected is true and projectLoaded is false;
     * without one, the values are reversed.
     */
    val projectSelected: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val projectLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val userChipsList: MutableLiveData<List<BrimeVexModel>> = MutableLiveData<List<BrimeVexModel>>()
    /**
     * This is a plain MutableLiveData, not a one-shot event. loadUserChips signals it only for a
     * non-empty list of employees picked by hand.
     */
    val vibrateEvent: MutableLiveData<Unit> = MutableLiveData()
    val hasNoUsers: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val navigateEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Holds the overlaps returned by the last save, each wrapped with true. Any change of day or
     * time empties it, and it is filtered as overlaps are removed.
     */
    val punchOverLapsList: MutableLiveData<List<PunchOverlapUiEntity>> =
        MutableLiveData<List<PunchOverlapUiEntity>>()
    val overlappedCardVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val changeProjectVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Starts false and is refreshed by loadProject and by the preset-employee coroutine in init.
     */
    val employeeSelectionEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val noteState: MutableLiveData<Note?> = MutableLiveData<Note?>()
    /**
     * isNoteNotExists and isNoteExist are always posted as opposites by updateNoteUi.
     */
    val isNoteNotExists: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isNoteExist: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Starts from the date argument as parsed by parseServerDateOrNow, or from the current moment
     * when there is no date. Only its year, month and day are used later.
     */
    private val startCalendar = Calendar.getInstance().apply {
        args.date?.let { time = dateTimeUtils.parseServerDateOrNow(it) }
    }

    /**
     * Builds a display Note from newNote and the stored user; the blank strings and empty lists
     * fill fields this screen does not know. With no stored user, id, name and photo are empty and
     * the role is UserRole.UNASSIGNED. Calling this also moves startTime onto the chosen day
     * through selectedDate.
     */
    fun currentNote(): Note {
        return Note(
            "",
            selectedDate(),
            newNote?.note ?: "",
            newNote?.punches ?: emptyList(),
            emptyList(),
            BaseUserLegacy(
                id = currentUserLegacy()?.id ?: "",
                userName = currentUserLegacy()?.userName ?: "",
                photoUrl = currentUserLegacy()?.photoUrl ?: "",
                role = currentUserLegacy()?.role ?: UserRole.UNASSIGNED
            ),
            "",
            currentUserLegacy()?.userName ?: "",
            "",
            ""
        )
    }

    /**
     * Preset to the user's working-hours start as parsed by parseTimestamp, with seconds zeroed.
     * With no stored user it keeps the current moment, seconds included. selectedDate later
     * overwrites its day.
     */
    val startTime: Calendar = Calendar.getInstance().apply {
        appPreferences.getUser()?.let { user ->
            time = dateTimeUtils.parseTimestamp(user.workSettings?.workingHours?.start ?: "")
            set(Calendar.SECOND, 0)
        }
    }

    /**
     * Preset to the working-hours end in the same way. addTime copies the chosen day into it
     * before comparing it with startTime.
     */
    val endTime: Calendar = Calendar.getInstance().apply {
        appPreferences.getUser()?.let { user ->
            time = dateTimeUtils.parseTimestamp(user.workSettings?.workingHours?.end ?: "")
            set(Calendar.SECOND, 0)
        }
    }

    /**
     * Lateinit, so every reader checks ::currentProject.isInitialized first; it is assigned only
     * in loadProject.
     */
    private lateinit var currentProject: Project

    /**
     * Holds the chosen employees. Only the preset employee is added here, and the same list feeds
     * the chips, the employee selection and the request.
     */
    val userList = mutableListOf<User>()
    /**
     * True only when an employee came in the arguments. It then marks the chips as fixed and
     * routes project choice through that employee.
     */
    val keepSelectedUsers = args.preselectedUser != null

    /**
     * Combines the chosen day from startCalendar with the time of day from startTime.
     * apply changes startTime itself, so later reads of it carry the chosen date.
     */
    fun selectedDate(): String {
        // Example: startCalendar on day D at 17:45 and startTime at 09:30 on today give day D at
        // 09:30. The 17:45 is ignored.
        val calendar = startTime.apply {
            val it = startCalendar
            set(Calendar.YEAR, it.get(Calendar.YEAR))
            set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, it.get(Calendar.MONTH))
        }
        return dateTimeUtils.formatServerMillis(calendar.timeInMillis)
    }

    /**
     * Builds a fresh BaseUserLegacy from the stored user on each call, or returns null when none
     * is stored. currentNote calls it once per field.
     */
    fun currentUserLegacy(): BaseUserLegacy? {
        return appPreferences.getUser()?.let { user ->
            BaseUserLegacy(
                id = user.id,
                userName = user.name,
                photoUrl = user.photoURL,
                role = user.role
            )
        }
    }

    fun loadProject(project: Project) {
        // The change-project control shows only when no project came in the arguments, even after
        // a project is picked later.
        changeProjectVisible.value = args.project == null
        currentProject = project

        // These fields are posted, so observers see them after this call returns, while
        // changeProjectVisible and employeeSelectionEnabled are set at once.
        projectLocation.postValue(project.location)

        // A project with no name is shown by its address. The street address becomes the title,
        // the subtitle keeps only city and state, and no icon is posted.
        if (project.name.isNotEmpty()) {
            projectTitle.postValue(project.name)
            projectIcon.postValue(project.projectTypeIcon)
            projectAddress.postValue(
                String.format(
                    "%s %s, %s",
                    project.location.address,
                    project.location.city,
                    project.location.stateProvince
                )
            )
        } else {
            projectTitle.postValue(project.location.address)
            projectAddress.postValue(
                String.format(
                    "%s, %s", project.location.city, project.location.stateProvince
                )
            )
        }
        // Only started and added projects get a status line, built from a string resource and the
        // start or creation date with an ordinal suffix. Any other status leaves the earlier text
        // and color in place.
        when (project.status) {
            ProjectStatus.STARTED -> {
                statusText.postValue(
                    String.format(
                        "%s %s",
                        resources.getString(2132018605),
                        dateTimeUtils.formatWithOrdinalSuffix(project.startedDate)
                    )
                )
                statusTextColor.postValue(2131100996)
            }

            ProjectStatus.ADDED -> {
                statusText.postValue(
                    String.format(
                        "%s %s",
                        resources.getString(2132018576),
                        dateTimeUtils.formatWithOrdinalSuffix(project.createdAt)
                    )
                )
                statusTextColor.postValue(2131101065)
            }

            else -> Unit
        }

        // currentProject was assigned above, so this is always true here.
        employeeSelectionEnabled.value = ::currentProject.isInitialized || keepSelectedUsers
    }

    init {
        // A preset project is bound at once, before the texts below are posted.
        args.project.let { project ->
            if (project != null) {
                projectLoaded.value = false
                projectSelected.value = true
                loadProject(project)
            } else {
                projectLoaded.value = true
                projectSelected.value = false
            }
        }

        // keepSelectedUsers is true inside this block, so chips get false and the vibrate signal
        // is not sent.
        args.preselectedUser?.let { user ->
            userList.add(user)
            // Chips load in a coroutine, so they and the emptied overlap list appear after init
            // returns.
            viewModelScope.launch {
                loadUserChips(userList)
                punchOverLapsList.value = emptyList()
                updateOverlapCardVisibility()
                // The double negation means a project is bound or keepSelectedUsers is true, which
                // is always the case in this block.
                employeeSelectionEnabled.value = !(!::currentProject.isInitialized && !keepSelectedUsers)
            }
        }
        // These texts show the starting day and the preset times before any picker is used.
        dateText.postValue(dateTimeUtils.outputDate(startCalendar.time))
        startTimeText.postValue(dateTimeUtils.formatTime(startTime.time))
        endTimeText.postValue(dateTimeUtils.formatTime(endTime.time))

        // newNote is still null here, so this posts isNoteNotExists as true and a note with empty
        // text.
        updateNoteUi()
        analyticsEngine.logEvent(AnalyticsEvent.MANUALLY_ENTER_TIME_SCREEN_APPEARED)
    }

    /**
     * With a preset employee, project choice goes to the assigned-project action for that user's
     * id. Otherwise it goes to general project selection with false and null.
     */
    fun onProjectTitleClick() {
        val userId = args.preselectedUser?.id
        val currentDirection = if (userId != null) {
            SelectAssignedProjectAction(userId)
        } else {
            ActionManuallyEnterTimeFragmentToSelectProjectFragment(false, null)
        }

        navigateTo(currentDirection)
    }

    fun onSelectEmployeeClick() {
        // toTypedArray copies the list, so the next screen gets the employees as they are now.
        val usersArray = userList.toTypedArray()
        // currentProject is lateinit; with none bound yet, the employee choice gets no project.
        val direction = ActionManuallyEnterTimeFragmentToSelectEmployeeFragment(usersArray, if (::currentProject.isInitialized) currentProject else null)
        navigateTo(direction)
    }

    fun removeOverlapById(punchId: String) {
        // Does nothing when the list is null. It sets value directly, so it must run on the main
        // thread, and it does not refresh the card by itself.
        val updatedList = punchOverLapsList.value?.filterNot { it.original.id == punchId } ?: return
        punchOverLapsList.value = updatedList
    }

    fun updateSaveButtonVisibility() {
        // Called at the end of loadUserChips, so removing the last employee disables saving.
        canSave.postValue(::currentProject.isInitialized && userList.isNotEmpty())
    }

    fun updateNoteUi() {
        isNoteNotExists.postValue(newNote == null)
        isNoteExist.postValue(newNote != null)
        // currentNote runs selectedDate, which moves startTime onto the chosen day.
        noteState.postValue(currentNote())
    }

    fun updateOverlapCardVisibility() {
        // Setting punchOverLapsList does not update the card, so each change to the list must be
        // followed by this call.
        overlappedCardVisible.value = punchOverLapsList.value.isNotEmptyOrNull()
    }

    /**
     * Builds the chips of the chosen employees. Chips picked by hand can be removed, and a "+" chip
     * (vibrateEvent) reopens the selection.
     */
    suspend fun loadUserChips(users: List<User>) {
        // The save button is refreshed only after loading is hidden.
        showLoading()
        val convert = users.map { it.toBaseUser() }
        // The second argument is false for a preset employee.
        userChipsList.postValue(brimeVexModelProvider.buildChips(convert, !keepSelectedUsers))

        if (users.isNotEmpty() && !keepSelectedUsers) {
            vibrateEvent.signalAsync()
        }

        // Posted on every call, so an empty list shows the no-employee state.
        hasNoUsers.postValue(users.isEmpty())
        hideLoading()

        updateSaveButtonVisibility()
    }

    /** The date picker gives the chosen day as midnight UTC; only the day is taken from it. */
    fun handleDateSelection(selection: Long) {
        // Reading the fields in UTC keeps the picked day. In a zone behind UTC, the local fields
        // of midnight UTC would fall on the previous day.
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        // Only year, month and day change; startCalendar keeps its time of day.
        startCalendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        dateText.postValue(dateTimeUtils.outputDate(startCalendar.time))
        resetValidation()
    }

    fun updateStartTimeSelection(hour: Int, minute: Int) {
        setTime(startTime, hour, minute)
        startTimeText.postValue(dateTimeUtils.formatTime(startTime.time))
        resetValidation()
    }

    fun updateEndTimeSelection(hour: Int, minute: Int) {
        setTime(endTime, hour, minute)
        endTimeText.postValue(dateTimeUtils.formatTime(endTime.time))
        resetValidation()
    }

    private fun setTime(calendar: Calendar, hour: Int, minute: Int) {
        // hour % 24 turns 24 into 0 on the same day. The minute is set as given, and a lenient
        // Calendar carries a value over 59 into the next hour.
        calendar.set(Calendar.HOUR_OF_DAY, hour % 24)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
    }

    /** Overlaps found for earlier times no longer apply once the times or the day change. */
    fun resetValidation() {
        punchOverLapsList.value = emptyList()
        updateOverlapCardVisibility()
    }

    fun removeUserOverlaps(userId: String) {
        // Drops every overlap of one employee. Unlike the path in removeOverlap, it leaves
        // updateOverlapCardVisibility to the caller.
        punchOverLapsList.value = punchOverLapsList.value?.filterNot { it.original.user.id == userId }
    }

    /** A deleted overlapping punch is deleted on the server too, then leaves the list. */
    fun onPunchDeleted(punch: Punch) {
        // Punches not in the overlap list are ignored. On success, removeOverlap hides the loading
        // shown here.
        val overlap = punchOverLapsList.value?.firstOrNull { it.original.id == punch.id }?.original ?: return
        viewModelScope.launch {
            showLoading()
            removeOverlap(overlap)
        }
    }

    fun onBackToTimeClockClick() = navigateBack()

    /**
     * Sends the entered time of the chosen employees on the chosen day. Punches that overlap
     * others come back listed, for the user to keep or delete; otherwise the screen closes and the
     * caller reloads its punches.
     */
    suspend fun addTime() {
        // With no project or no employees, it hides loading and sends nothing; the save button is
        // disabled in the same case.
        if (!::currentProject.isInitialized || userList.isEmpty()) return hideLoading()
        // selectedDate puts the chosen day into startTime, which the end check below compares
        // against.
        val clockedInAt = selectedDate()
        // endTime is moved onto the same day in place. So an end at or before the start, such as
        // 22:00 to 06:00, is rejected rather than carried to the next day.
        val clockedOutAt = endTime.apply {
            set(Calendar.YEAR, startCalendar.get(Calendar.YEAR))
            set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, startCalendar.get(Calendar.MONTH))
        }
        if (!clockedOutAt.after(startTime)) {
            hideLoading()
            showErrorStartEndTimeEvent.signalAsync()
            return
        }
        // The note goes inside the punch, as an empty string when there is none, and also as the
        // request's second argument, where it stays null.
        val note = newNote?.note
        val request = ManuallyAddPunchRequest(
            ManualPunch(
                companyId = appPreferences.getCompany()?._id,
                location = currentProject.location,
                note = note.orEmpty(),
                projectId = currentProject._id,
                punchDate = PunchDate(clockedInAt, dateTimeUtils.formatServerMillis(clockedOutAt.timeInMillis)),
                users = userList.map { ClockInOutUser(it.id, ClockInOutType.MANUAL, ClockInOutType.MANUAL) }
            ),
            note
        )
        // Every success posts the edit.time.data.changed result, but the screen closes only when
        // no overlaps came back.
        when (val result = punchRepository.addManualPunch(request)) {
            is DataSourceResult.Success -> {
                hideLoading()
                postResult(bundleOf("edit.time.data.changed.key" to true), "edit.time.data.changed")
                // A null response body counts as no overlaps.
                val overlaps = (result.data as ManuallyAddPunchesResponse?)?.overlappedPunches.orEmpty()
                if (overlaps.isEmpty()) navigateBack() else showOverlaps(overlaps)
            }
            is DataSourceResult.Error -> {
                // A conflict whose error body is a ManuallyAddPunchesResponse shows its overlaps
                // but posts no result. Any other error goes to handleError.
                val payload = result.dataSourceError.errorBody as? ManuallyAddPunchesResponse
                if (result.dataSourceError.errorType == ErrorType.CONFLICT && payload != null) {
                    hideLoading()
                    showOverlaps(payload.overlappedPunches)
                } else {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    private fun showOverlaps(overlaps: List<PunchOverlap>) {
        // Replaces any earlier list with the overlaps grouped by user and role, each wrapped with
        // true. The start/end error event then signals them.
        punchOverLapsList.value = punchOverlapSorter.groupByUserAndRole(overlaps).map { PunchOverlapUiEntity(it, true) }
        updateOverlapCardVisibility()
        showErrorStartEndTimeEvent.signalAsync()
    }

    override fun onRetryClicked() {
        // Retry is passed to the base class only while nothing is loading.
        if (!isLoading()) {
            super.onRetryClicked()
        }
    }
}
