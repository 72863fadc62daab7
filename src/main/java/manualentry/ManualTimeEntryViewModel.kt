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
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.manualtime.ManualTimeEntryToSelectEmployeeAction
import app.manualtime.ManualTimeEntryToSelectProjectAction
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

    var newNote: NewNote? = null

    // Navigation arguments restored from the saved state
    private val args = ManuallyEnterTimeFragmentArgs(
        if (savedStateHandle.contains("project")) {
            // A key that is present is read only if Project is Parcelable or Serializable,
            // otherwise this throws; a missing key gives null.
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

    val canSave: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val projectName: MutableLiveData<String> = MutableLiveData()
    val projectIcon: MutableLiveData<Int> = MutableLiveData()
    val projectAddress: MutableLiveData<String> = MutableLiveData()
    val statusText: MutableLiveData<String> = MutableLiveData()
    val statusIconRes: MutableLiveData<Int> = MutableLiveData<Int>()
    val projectLocation: MutableLiveData<Location> = MutableLiveData<Location>()
    val dateText: MutableLiveData<String> = MutableLiveData()
    val startTimeText: MutableLiveData<String> = MutableLiveData()
    val endTimeText: MutableLiveData<String> = MutableLiveData()
    val datePickerEvent: SingleLiveEvent<CalendarConstraints> =
        SingleLiveEvent<CalendarConstraints>()
    val startTimeEvent: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    val endTimeEvent: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    val showErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    val isLoadingProject: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isProjectLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val userChips: MutableLiveData<List<BrimeVexModel>> = MutableLiveData<List<BrimeVexModel>>()
    val vibrateEvent: MutableLiveData<Unit> = MutableLiveData()
    val hasNoUsers: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val navigateEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val punchOverlaps: MutableLiveData<List<PunchOverlapUiEntity>> =
        MutableLiveData<List<PunchOverlapUiEntity>>()
    val hasOverlaps: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isSaveEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val isSubmitEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val noteState: MutableLiveData<Note?> = MutableLiveData<Note?>()
    val isNoteEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isNoteFilled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Without a date argument this keeps the current date and time.
     */
    private val startCalendar = Calendar.getInstance().apply {
        args.date?.let { time = dateTimeUtils.parseDateOrNow(it) }
    }

    /**
     * Fields missing from the stored user become empty strings, and the role becomes UNASSIGNED,
     * so a note is always built.
     */
    fun buildNote(): Note {
        return Note(
            "",
            formatStartDate(),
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
     * With no stored user this stays at the current time and seconds are not cleared.
     */
    private val workStartCalendar = Calendar.getInstance().apply {
        appPreferences.getUser()?.let { user ->
            time = dateTimeUtils.parseTimestamp(user.workSettings?.workingHours?.start ?: "")
            set(Calendar.SECOND, 0)
        }
    }

    private val workEndCalendar = Calendar.getInstance().apply {
        appPreferences.getUser()?.let { user ->
            time = dateTimeUtils.parseTimestamp(user.workSettings?.workingHours?.end ?: "")
            set(Calendar.SECOND, 0)
        }
    }

    private lateinit var currentProject: Project

    private val selectedUsers = mutableListOf<User>()
    private val hasPreselectedUser = args.preselectedUser != null

    /**
     * Combines the chosen day from startCalendar with the time of day from workStartCalendar.
     * apply changes workStartCalendar itself, so later reads of it carry the chosen date.
     */
    fun formatStartDate(): String {
        val calendar = workStartCalendar.apply {
            val it = startCalendar
            set(Calendar.YEAR, it.get(Calendar.YEAR))
            set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, it.get(Calendar.MONTH))
        }
        return dateTimeUtils.formatServerMillis(calendar.timeInMillis)
    }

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

    private fun bindProject(project: Project) {
        // Uses setValue, so this must run on the main thread. The postValue calls below deliver
        // later, so observers can see this before the project texts.
        isSaveEnabled.value = args.project == null
        currentProject = project

        projectLocation.postValue(project.location)

        // With no project name, the address becomes the title and no icon is posted.
        if (project.name.isNotEmpty()) {
            projectName.postValue(project.name)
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
            projectName.postValue(project.location.address)
            projectAddress.postValue(
                String.format(
                    "%s, %s", project.location.city, project.location.stateProvince
                )
            )
        }
        // Only STARTED and ADDED set status text and icon; other statuses leave the previous
        // values.
        when (project.status) {
            ProjectStatus.STARTED -> {
                statusText.postValue(
                    String.format(
                        "%s %s",
                        resources.getString(2132018605),
                        dateTimeUtils.formatWithOrdinalSuffix(project.startedDate)
                    )
                )
                statusIconRes.postValue(2131100996)
            }

            ProjectStatus.ADDED -> {
                statusText.postValue(
                    String.format(
                        "%s %s",
                        resources.getString(2132018576),
                        dateTimeUtils.formatWithOrdinalSuffix(project.createdAt)
                    )
                )
                statusIconRes.postValue(2131101065)
            }

            else -> Unit
        }

        isSubmitEnabled.value = ::currentProject.isInitialized || hasPreselectedUser
    }

    init {
        // Both loading flags are set before binding, so observers never see the project as loaded
        // and loading at once.
        args.project.let { project ->
            if (project != null) {
                isProjectLoaded.value = false
                isLoadingProject.value = true
                bindProject(project)
            } else {
                isProjectLoaded.value = true
                isLoadingProject.value = false
            }
        }

        // hasPreselectedUser is true inside this block, so chips get false and the vibrate signal
        // is not sent.
        args.preselectedUser?.let { user ->
            selectedUsers.add(user)
            viewModelScope.launch {
                showLoading()
                val convert = selectedUsers.map { it.toBaseUser() }
                userChips.postValue(brimeVexModelProvider.buildChips(convert, !hasPreselectedUser))

                if (selectedUsers.isNotEmpty() && !hasPreselectedUser) {
                    vibrateEvent.signalAsync()
                }

                hasNoUsers.postValue(selectedUsers.isEmpty())
                hideLoading()

                updateSaveState()
                // Resets overlaps before updateOverlapState, so hasOverlaps starts as false.
                punchOverlaps.value = emptyList()
                updateOverlapState()
                // True when a project is bound or a user was preselected.
                isSubmitEnabled.value = !(!::currentProject.isInitialized && !hasPreselectedUser)
            }
        }
        dateText.postValue(dateTimeUtils.formatShortTime(startCalendar.time))
        startTimeText.postValue(dateTimeUtils.formatOutputDate(workStartCalendar.time))
        endTimeText.postValue(dateTimeUtils.formatOutputDate(workEndCalendar.time))

        updateNoteState()
        // Logged once for each ViewModel created.
        analyticsEngine.logEvent2(AnalyticsEvent.MANUALLY_ENTER_TIME_SCREEN_APPEARED)
    }

    fun requestUserFilter() {
        // With a preselected user, navigation goes to that user's assigned projects; otherwise it
        // goes to the general project picker.
        val userId = args.preselectedUser?.id
        val currentDirection = if (userId != null) {
            SelectAssignedProjectAction(userId)
        } else {
            ManualTimeEntryToSelectProjectAction(false, null)
        }

        navigateTo(currentDirection)
    }

    fun submitPunch() {
        val usersArray = selectedUsers.toTypedArray()
        // currentProject is lateinit, so this throws if no project has been bound.
        val direction = ManualTimeEntryToSelectEmployeeAction(usersArray, currentProject)
        navigateTo(direction)
    }

    fun removeOverlapById(punchId: String) {
        // Does nothing while the list is null. It removes every entry whose original id matches,
        // and an unknown id leaves the list as it was.
        val updatedList = punchOverlaps.value?.filterNot { it.original.id == punchId } ?: return
        punchOverlaps.value = updatedList
    }

    fun updateSaveState() {
        // Saving needs a bound project and at least one selected user.
        canSave.postValue(::currentProject.isInitialized && selectedUsers.isNotEmpty())
    }

    private fun updateNoteState() {
        isNoteEmpty.postValue(newNote == null)
        isNoteFilled.postValue(newNote != null)
        noteState.postValue(buildNote())
    }

    fun updateOverlapState() {
        hasOverlaps.value = punchOverlaps.value.isNotEmptyOrNull()
    }

    override fun onRetryClicked() {
        // Retries are ignored while loading, so a second request cannot start on top of the
        // running one.
        if (!isLoading()) {
            super.onRetryClicked()
        }
    }
}
