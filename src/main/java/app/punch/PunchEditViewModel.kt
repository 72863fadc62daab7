/*
 * Drives a screen that edits a set of clock punches one at a time and publishes each display and
 * permission state through LiveData. The init block reads the navigation arguments, pairs each
 * punch with its user and note in punchModels, and keeps copies in originalPunchModels as the
 * point to revert to. updateClockTime changes the selected punch locally. editPunchTime and
 * clockInOut send changes to the repository, and on success they swap the returned punch into the
 * list and refresh the originals. selectPosition throws away unsaved changes before it switches to
 * another punch. currentIndex and currentPunch name the selection that every other method reads.
 */
package app.punch

import android.location.Location
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.punches.ActivePunchCleaner
import app.clockin.ClockInOutRequestBuilder
import app.core.DateTimeHelper
import app.core.GeocoderAddressFormatter
import app.core.PermissionRequester
import app.edittime.nav.EditTimeFragmentArgs
import geocoding.GeocodingConverter
import app.livedata.SingleLiveEvent
import app.location.LocationProvider
import app.media.capture.DatePickerConstraints
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.project.sorting.PunchOverlapGrouper
import app.soldatra.SoldaTraFragmentArgs
import app.sync2.ClockRepository
import app.sync2.PunchRepository
import app.ui.isFartherThan
import app.ui.isNonEmpty
import app.ui.isNotEmptyOrNull
import app.ui.replaceFirstMatching
import app.ui.unboxBooleanOrFalse
import com.solrolio.datasource.core.DataSourceError
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchOverlapUiEntity
import com.solrolio.entity.punch.PunchProject
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.EditPunchResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.EditTimeScenario
import com.solrolio.enums.ErrorType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import com.google.android.material.datepicker.CalendarConstraints

/**
 * noteRepository supplies the note change stream. networkCacheCleaner clears active punches after
 * a clock-out succeeds.
 */
class PunchEditViewModel(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper,
    private val requestBuilder: ClockInOutRequestBuilder,
    private val constraintsProvider: DatePickerConstraints,
    val punchRepository: PunchRepository,
    private val punchOverlapSorter: PunchOverlapGrouper,
    val appPreferences: AppPreferences,
    private val permissionChecker: PermissionRequester,
    private val locationProvider: LocationProvider,
    private val geoAddressUtils: GeocoderAddressFormatter,
    private val geocodingConverter: GeocodingConverter,
    private val networkCacheCleaner: ActivePunchCleaner,
    private val noteRepository: ClockRepository
) : BaseViewModel() {
    /**
     * Set to true after a successful edit or clock-out. Nothing in this class sets it back to
     * false.
     */
    var wasEdited: Boolean = false
    val punchesLive: MutableLiveData<List<PunchUserModel>> = MutableLiveData<List<PunchUserModel>>()
    /**
     * Points to the same LiveData object as punchesLive, so a value posted to one is seen through
     * the other.
     */
    val punches: MutableLiveData<List<PunchUserModel>> = punchesLive
    val selectedIndexLive: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Points to the same object as selectedIndexLive.
     */
    val selectedIndex: MutableLiveData<Int> = selectedIndexLive
    /**
     * Fired once in init with the starting index.
     */
    val selectIndexEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
    val hasMultiplePunches: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockInDateText: MutableLiveData<String> = MutableLiveData<String>()
    val dateConstraints: SingleLiveEvent<CalendarConstraints> =
        SingleLiveEvent<CalendarConstraints>()
    val clockInTimeText: MutableLiveData<String> = MutableLiveData<String>()
    val clockOutTimeText: MutableLiveData<String> = MutableLiveData<String>()
    val noteLive: MutableLiveData<Note> = MutableLiveData<Note>()
    val hasNoNote: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val hasNote: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockOutPresent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isClockedIn: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showTimeEditors: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showClockOutEditor: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val hideClockOut: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showNoteHint: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockInEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockOutEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val deleteEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val canEditAll: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val canEditOwn: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockInCalendar: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    val clockOutCalendar: SingleLiveEvent<Calendar> = SingleLiveEvent<Calendar>()
    val punchChangedLocally: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the grouped punches from an edit conflict. It is cleared whenever a new clock time
     * passes validation.
     */
    val overlaps: MutableLiveData<List<PunchOverlapUiEntity>> = MutableLiveData<List<PunchOverlapUiEntity>>()
    val showOverlaps: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val clockOutDisabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * True for the OWNER and MANAGER roles. It is computed once in init from the stored user.
     */
    val isManager: Boolean
    val navArgs: EditTimeFragmentArgs
    /**
     * The working list, in the same order as the navigation punches. A successful save replaces
     * the matching entry, and selectPosition rebuilds the list from originalPunchModels.
     */
    var punchModels: ArrayList<PunchUserModel>
    /**
     * Copies made with copy() at start and after each successful save. selectPosition restores
     * from them when the selected punch has unsaved changes.
     */
    var originalPunchModels: List<PunchUserModel>
    var currentIndex: Int = 0
    /**
     * A shallowCopy of punchModels[currentIndex]. Init assigns it, and selectPosition reassigns
     * it.
     */
    var currentPunch: PunchUserModel? = null

    init {
        // When there is no stored user, both comparisons are false, so isManager is false.
        isManager = appPreferences.user?.role == UserRole.OWNER ||
            appPreferences.user?.role == UserRole.MANAGER

        // Navigation arguments are read directly from the saved state.
        if (!savedStateHandle.contains("punches")) {
            throw IllegalArgumentException("Required argument \"punches\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to Punch, so an element of any other type throws
        // ClassCastException.
        val punchesArray: Array<Punch> = savedStateHandle.get<Array<Parcelable>>("punches")
            ?.map { it as Punch }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"punches\" is marked as non-null but was passed a null value")
        // selectPosition is optional and defaults to 0. punches, employees and notes are required
        // and throw when missing or null.
        val selectedPosition: Int
        if (savedStateHandle.contains("selectPosition")) {
            selectedPosition = savedStateHandle.get<Int>("selectPosition")
                ?: throw IllegalArgumentException("Argument \"selectPosition\" of type integer does not support null values")
        } else {
            selectedPosition = 0
        }
        if (!savedStateHandle.contains("employees")) {
            throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
        }
        val employeesArray: Array<User> = savedStateHandle.get<Array<Parcelable>>("employees")
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("notes")) {
            throw IllegalArgumentException("Required argument \"notes\" is missing and does not have an android:defaultValue")
        }
        val notesArray: Array<Note> = savedStateHandle.get<Array<Parcelable>>("notes")
            ?.map { it as Note }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value")
        val scenario: EditTimeScenario
        if (savedStateHandle.contains("editTimeScenario")) {
            if (!Parcelable::class.java.isAssignableFrom(EditTimeScenario::class.java) &&
                !Serializable::class.java.isAssignableFrom(EditTimeScenario::class.java)
            ) {
                throw UnsupportedOperationException(
                    EditTimeScenario::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            scenario = savedStateHandle.get<EditTimeScenario>("editTimeScenario")
                ?: throw IllegalArgumentException("Argument \"editTimeScenario\" is marked as non-null but was passed a null value")
        } else {
            // When the key is absent the scenario falls back to DEFAULT, which skips the refresh
            // at the end of init.
            scenario = EditTimeScenario.DEFAULT
        }
        navArgs = EditTimeFragmentArgs(punchesArray, employeesArray, notesArray, selectedPosition, scenario)

        // Each punch gets the first employee whose id equals its userId and the first note whose
        // punchesIds contains its id, or null when nothing matches. For example, two notes that
        // both list punch p1 give p1 only the first of them.
        this.punchModels = ArrayList(
            punchesArray.map { punch ->
                val user: User? = navArgs.employees.firstOrNull { it.id == punch.userId }
                val note: Note? = navArgs.notes.firstOrNull { it.punchesIds.contains(punch.id) }
                PunchUserModel(punch, user, note)
            }
        )
        this.originalPunchModels = ArrayList(punchModels.map { it.copy() })
        punchesLive.setValue(punchModels.toList())
        // The position is read again through SoldaTraFragmentArgs, and a negative value becomes 0,
        // so -1 selects the first punch. There is no upper bound check, so the position must be
        // below the punch count. An empty punch array throws at the indexing below.
        val selecting: Int = SoldaTraFragmentArgs.fromSavedStateHandle(savedStateHandle).selectPosition
        val values: Int
        if (selecting >= 0) {
            values = selecting
        } else {
            values = 0
        }
        this.currentIndex = values
        this.selectIndexEvent.setValue(values)

        // This must run before updateEditPermissions, which returns early while currentPunch is
        // null.
        currentPunch = punchModels[this.currentIndex].shallowCopy()

        // Keeps the shown note in sync with note changes.
        viewModelScope.launch {
            // The collector runs for the life of the view model. It reads currentPunch on each
            // emission, so after selectPosition it follows the newly selected punch.
            noteRepository.noteChanges.collect { note ->
                val model = currentPunch
                if (model != null && note.punchesIds.contains(model.punch.id)) {
                    noteLive.postValue(note)
                }
            }
        }
        updateEditPermissions()
        // For these four scenarios only the first punch is fetched again, with loading shown
        // meanwhile. Only the error result is acted on here.
        val punch: Punch = this.navArgs.punches.first()
        val mode: EditTimeScenario = this.navArgs.editTimeScenario
        if (mode == EditTimeScenario.PROJECT_DETAILS || mode == EditTimeScenario.PUNCH_LIST || mode == EditTimeScenario.MANUAL_CLOCK_OUT || mode == EditTimeScenario.NOTIFICATIONS) {
            this.showLoading()
            viewModelScope.launch {
                val result = punchRepository.getPunch(punch.id)
                hideLoading()
                if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * On success the returned punch replaces currentPunch's punch, and resetFlags runs before the
     * list and originals are refreshed. The saved state therefore becomes the new revert point,
     * and updateChangedFlag then reads the cleared flags.
     */
    suspend fun editPunchTime(request: EditPunchTimeRequest) {
        val result = this.punchRepository.editPunchTime(request)
        if (result is DataSourceResult.Success) {
            val punchResponse: EditPunchResponse? = result.data
            if (punchResponse != null) {
                val punch: Punch? = punchResponse.punch
                if (punch != null) {
                    val model: PunchUserModel? = currentPunch
                    if (model != null) {
                        model.punch = punch
                        model.resetFlags()
                        punchModels.replaceFirstMatching(model) { it?.punch?.id == model.punch.id }
                        originalPunchModels = ArrayList(punchModels.map { it.copy() })
                        this.punchesLive.postValue(punchModels.toMutableList())
                        this.selectedIndexLive.setValue(this.currentIndex)
                        this.updateChangedFlag()
                        wasEdited = true
                    }
                }
            }

            // Runs on any success, even when the response or its punch is null.
            this.hideLoading()
        } else if (result is DataSourceResult.Error) {
            // On a conflict the error body is expected to be an EditPunchResponse that lists the
            // overlapping punches. The overlaps are shown with no delete button, and a conflict
            // without overlaps shows only the message.
            if (result.dataSourceError.errorType == ErrorType.CONFLICT) {
                val value: EditPunchResponse? = result.dataSourceError.errorBody as? EditPunchResponse
                val overlappedPunches: List<PunchOverlap> = value?.overlappedPunches ?: emptyList()
                if (overlappedPunches.isNotEmpty()) {
                    // Every overlap row is built with the delete button hidden.
                    val shouldDisplayDeleteButton: (PunchOverlap) -> Boolean = { false }
                    // The overlaps are grouped by user and role before they are wrapped for
                    // display.
                    val overlapList = punchOverlapSorter.groupByUserAndRole(overlappedPunches)
                    overlaps.setValue(
                        overlapList.map { overlap ->
                            PunchOverlapUiEntity(overlap, shouldDisplayDeleteButton(overlap))
                        }
                    )
                    updateOverlapState()
                    showInternalErrorMessage(result.dataSourceError.message)
                } else {
                    showInternalErrorMessage(result.dataSourceError.message)
                }
            } else {
                val error = result.dataSourceError
                // Republishes copies of the working list so observers redraw from punchModels
                // before the error is handled.
                punchesLive.setValue(
                    buildList {
                        for (model in punchModels) {
                            add(model.copy())
                        }
                    }.toMutableList()
                )
                this.handleError(error)
            }
        }
    }

    /** Deletes the punch confirmed in the delete dialog (PunchSelectionHandler type 0). */
    fun deletePunch(punch: Punch) = PunchSelectionHandler(this, 0)(punch)

    /** Deletes the overlapping punch confirmed in the delete dialog. */
    fun deleteOverlappedPunch(punch: Punch) =
        overlaps.value?.firstOrNull { it.original.id == punch.id }?.let { OverlapSelectedHandler(this)(it.original) }

    fun updateChangedFlag() {
        // Posts false when there is no current punch or its flag is null.
        punchChangedLocally.postValue(
            currentPunch?.punchWasChangedLocally.unboxBooleanOrFalse()
        )
    }

    /**
     * The type is MANUAL when the punch belongs to the signed-in user and that user's punch-in
     * type is AUTO or MANUAL. It is NO_GPS otherwise, including when the user has no punch-in
     * type. For example, a manager clocking out another worker's punch sends NO_GPS.
     */
    suspend fun clockInOut(location: Array<out String>, parked: Location?) {
        this.showLoading()
        val geocodedLocation: com.solrolio.entity.location.Location? = reverseGeocode(parked)
        val project: PunchProject? = currentPunch?.punch?.project
        // isOutside stays null without a location. Otherwise it compares against the project's
        // location with radius 100.0f when the project gives none.
        val isOutside: Boolean? = if (parked != null) {
            parked.isFartherThan(
                project?.location?.latLng,
                project?.location?.radius ?: 100.0f
            )
        } else {
            null
        }
        val punchProject: PunchProject? = currentPunch?.punch?.project
        val punchUserId: String? = currentPunch?.user?.id
        val clockOutType: ClockInOutType
        if (punchUserId == appPreferences.user?.id) {
            if ((appPreferences.user?.punchInType ?: PunchInType.NO_GPS) == PunchInType.AUTO) {
                clockOutType = ClockInOutType.MANUAL
            } else if ((appPreferences.user?.punchInType ?: PunchInType.NO_GPS) == PunchInType.MANUAL) {
                clockOutType = ClockInOutType.MANUAL
            } else {
                clockOutType = ClockInOutType.NO_GPS
            }
        } else {
            clockOutType = ClockInOutType.NO_GPS
        }
        // A punch with no project sends an empty project id.
        val projectId: String = punchProject?._id ?: ""
        val request: ClockInOutRequest =
            requestBuilder.buildClockOutRequest(projectId, ArrayList(location.toList()), geocodedLocation, clockOutType)
        request.punch.location?.isOutside = isOutside
        sendClock(request)
    }

    /**
     * The callback runs only when permission is granted and a location comes back. A null location
     * ends the call quietly, and missing permission leads to navigation instead.
     */
    suspend fun requestLocation(function: suspend (Location) -> Unit) {
        if (permissionChecker.isLocationGranted()) {
            val location: Location? = locationProvider.awaitCurrentLocation()
            if (location != null) {
                function(location)
            }
        } else {
            this.navigateTo(ActionOnlyNavDirections(2131361856))
        }
    }

    suspend fun reverseGeocode(location: Location?): com.solrolio.entity.location.Location? {
        // With no location there is no geocoder call and the result is null.
        if (location == null) return null
        val formatter = this.geoAddressUtils
        val address = geocodingConverter.reverseGeocode(location.latitude, location.longitude)
        return formatter.toLocation(address)
    }

    /**
     * A non-success result returns at once, and an Error goes to handleError. A Success with null
     * data only hides loading.
     */
    private suspend fun sendClock(request: ClockInOutRequest) {
        val result = this.punchRepository.clockOut(request)
        if (result !is DataSourceResult.Success) {
            if (result is DataSourceResult.Error) {
                this.handleError(result.dataSourceError)
            }
            return
        }
        val data: ClockResponse? = result.data
        if (data == null) {
            this.hideLoading()
        }

        if (data != null) {
            val userIds = request.punch.users.map { it.id }
            // Clears active punches for every user listed in the request, not only the owner of
            // the current punch.
            this.networkCacheCleaner.removeActivePunchesForUsers(ArrayList(userIds))
            // Only the first punch in the response is used.
            val newPunch: Punch? = data.punch?.firstOrNull()
            if (newPunch != null) {
                val model: PunchUserModel? = currentPunch
                if (model != null) {
                    model.punch = newPunch
                    model.resetFlags()
                    punchModels.replaceFirstMatching(model) { it?.punch?.id == model.punch.id }
                    originalPunchModels = ArrayList(punchModels.map { it.copy() })
                    punchesLive.postValue(punchModels.toMutableList())
                    selectedIndexLive.setValue(this.currentIndex)
                    updateEditPermissions()
                    this.updateChangedFlag()
                }
                // Set even when currentPunch is null, as long as the response carried a punch.
                wasEdited = true
            }

            this.hideLoading()
            // Runs after loading is hidden, for every successful response that has data.
            appEventBus.emitDefaultEvent()
        }
    }

    /**
     * The changed check uses the punch selected before the switch. When it has local edits, all
     * unsaved edits in the working list are dropped and the list is posted again. The new
     * currentPunch is then taken from the restored list. The position is not bounds checked.
     */
    fun selectPosition(position: Int) {
        this.currentIndex = position
        val model: PunchUserModel? = this.currentPunch
        if (model != null && model.punchWasChangedLocally) {
            this.punchModels = ArrayList(originalPunchModels.map { it.copy() })
            this.currentPunch?.resetFlags()
            this.punchesLive.postValue(punchModels.toMutableList())
        }

        currentPunch = punchModels[this.currentIndex].shallowCopy()
        this.updateEditPermissions()
        this.updateChangedFlag()
    }

    /**
     * The date comes from clockedOutAt when a set clock-out is changed, else from clockedInAt, and
     * only hour and minute are replaced. For example, clock-in 08:15 with clock-out set to 17:30
     * gives 17:30 that same day, and a clock-out at 01:00 the next day moved to 01:30 stays on that
     * next day. Seconds and the rest come from that value, in the device's default time zone.
     */
    fun updateClockTime(hour: Int, minute: Int, isClockOut: Boolean) {
        // An empty or missing clock-out falls back to clockedInAt. When both are missing, an empty
        // string is parsed.
        val clockedIn: String = (if (isClockOut) currentPunch?.punch?.clockedOutAt?.takeIf { it.isNotEmpty() } else null)
            ?: currentPunch?.punch?.clockedInAt ?: ""
        val clockedInTime: Date = dateTimeUtils.parseDate(clockedIn)
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(clockedInTime)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val newTime: String = this.dateTimeUtils.formatServerMillis(calendar.getTimeInMillis())
        val l: Punch? = currentPunch?.punch
        if (l != null) {
            val localPunch: Punch
            if (isClockOut) {
                // The check runs on a copy, so a rejected time leaves the punch unchanged.
                localPunch = l.copy(clockedOutAt = newTime)
            } else {
                localPunch = l.copy(clockedInAt = newTime)
            }

            val updatedClockOut: Long = dateTimeUtils.serverDateToMillis(localPunch.clockedOutAt ?: "")
            val updatedClockIn: Long = dateTimeUtils.serverDateToMillis(localPunch.clockedInAt ?: "")
            // A time is accepted when there is no clock-out yet and the clock-in is set, or when
            // clock-out is strictly after clock-in. A value of 0 counts as no time. Clock-in 08:00
            // with clock-out 07:45 is rejected, and so are equal times.
            if (updatedClockOut == 0L && updatedClockIn != 0L || updatedClockOut > updatedClockIn) {
                if (isClockOut) {
                    // Setting the same time again changes no flag and posts no text. Overlaps are
                    // still cleared below.
                    if (l.clockedOutAt != newTime) {
                        l.clockedOutAt = newTime
                        currentPunch?.isDataWasChanged = true
                        clockOutTimeText.postValue(dateTimeUtils.formatTime(l.clockedOutAt ?: ""))
                        this.updateChangedFlag()
                    }
                } else if (l.clockedInAt != newTime) {
                    l.clockedInAt = newTime
                    currentPunch?.isDataWasChanged = true
                    clockInTimeText.postValue(dateTimeUtils.formatTime(l.clockedInAt ?: ""))
                    this.updateChangedFlag()
                }
                // An accepted time clears old conflict overlaps, because they described the
                // earlier times.
                overlaps.setValue(emptyList())
                this.updateOverlapState()
            } else {
                // Shown whenever the validation above fails, for example when clock-out would be
                // at or before clock-in.
                this.showStatusSnackbar(2132017725, 2132017724, true)
            }
        }
    }

    fun updateOverlapState() {
        // Shows the overlap list only when it holds at least one entry.
        showOverlaps.setValue(overlaps.getValue().isNotEmptyOrNull())
    }

    /**
     * Posts display text and control states for currentPunch and does nothing when none is
     * selected. Editing is allowed for managers, or when the stored user has editOwnClockTimes for
     * their own punch or editAllClockTimes for another's punch. A missing permission counts as
     * false.
     */
    fun updateEditPermissions() {
        val currentPunch: PunchUserModel = currentPunch ?: return

        hasMultiplePunches.postValue(punchModels.size > 1)
        clockInDateText.postValue(dateTimeUtils.formatDisplayDate(currentPunch.punch.clockedInAt))
        clockInTimeText.postValue(dateTimeUtils.formatTime(currentPunch.punch.clockedInAt ?: ""))
        if (currentPunch.punch.clockedOutAt == null) {
            // Shown when the punch has no clock-out.
            clockOutTimeText.postValue("__:__")
        } else {
            clockOutTimeText.postValue(dateTimeUtils.formatTime(currentPunch.punch.clockedOutAt ?: ""))
        }
        hasNoNote.postValue(currentPunch.note == null)
        hasNote.postValue(currentPunch.note != null)
        noteLive.postValue(currentPunch.note)

        val userId: String? = this.currentPunch?.punch?.userId
        val canEdit: Boolean
        if (userId == appPreferences.user?.id) {
            canEdit = isManager ||
                appPreferences.user?.permissions?.punchIn?.editOwnClockTimes.unboxBooleanOrFalse()
        } else {
            canEdit = isManager ||
                appPreferences.user?.permissions?.punchIn?.editAllClockTimes.unboxBooleanOrFalse()
        }

        if (canEdit) {
            val clockOutAt: String? = currentPunch.punch.clockedOutAt
            // An empty clockedOutAt counts as clocked in here. The enabled flags below test only
            // for null, so an empty value disables them.
            isClockedIn.postValue(clockOutAt == null || clockOutAt.length == 0)
            clockOutPresent.postValue(currentPunch.punch.clockedOutAt.isNonEmpty())
            showTimeEditors.postValue(true)
            showClockOutEditor.postValue(true)
            hideClockOut.postValue(false)
            clockInEnabled.postValue(currentPunch.punch.clockedOutAt == null)
            clockOutEnabled.postValue(currentPunch.punch.clockedOutAt == null)
            deleteEnabled.postValue(currentPunch.punch.clockedOutAt == null)
            canEditAll.postValue(false)
            canEditOwn.postValue(false)
        } else {
            val clockOutAt: String? = currentPunch.punch.clockedOutAt
            isClockedIn.postValue(clockOutAt == null || clockOutAt.length == 0)
            clockOutPresent.postValue(currentPunch.punch.clockedOutAt.isNonEmpty())
            showTimeEditors.postValue(true)
            showClockOutEditor.postValue(false)
            hideClockOut.postValue(true)
            showNoteHint.postValue(true)
            deleteEnabled.postValue(true)
            canEditAll.postValue(currentPunch.punch.clockedOutAt.isNonEmpty())
            canEditOwn.postValue(currentPunch.punch.userId != appPreferences.user?.id)
        }
    }
}
