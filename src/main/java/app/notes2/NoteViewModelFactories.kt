/*
 * Builds view models by hand from their dependencies. createProfileViewModel forwards its nineteen
 * arguments unchanged to ProfileViewModel2. createNoteViewModel validates the "note" argument in
 * the SavedStateHandle before creating a NoteViewModel, then seeds the new model's fields from
 * that note. Each failed check throws before any view model exists, so a caller never receives a
 * half-initialised instance.
 */
package app.notes2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.clockin.ServiceDependencies
import app.core.DateTimeHelper
import app.core.IntentFactory
import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.media.capture.DatePickerConstraints
import app.preferences.flow.AppPreferences
import app.profile3.ProfileViewModel2
import app.sync2.ClockRepository
import app.sync2.UserRepository
import activity.ActivityProvider
import activity.tracking.PhysicalActivityManager
import com.solrolio.entity.note.Note
import java.io.Serializable
import analytics.AnalyticsSource

object NoteViewModelFactories : AnalyticsSource {
    /**
     * Arguments are passed positionally, so their order must match the parameter order of
     * ProfileViewModel2's constructor; each parameter is forwarded exactly once.
     */
    fun createProfileViewModel(
        serviceDependencies: ServiceDependencies,
        appPreferences: AppPreferences,
        timeReminderScheduler: TimeReminderScheduler,
        analyticsCoordinator: AnalyticsCoordinator,
        dateTimeUtils: DateTimeHelper,
        permissionRequester: PermissionRequester,
        userRepository: UserRepository,
        locationTrackingScheduler: LocationTrackingScheduler,
        workingHoursChecker: WorkingHoursChecker,
        geofenceOutsideScheduler: GeofenceOutsideScheduler,
        systemGeofenceScheduler: SystemGeofenceScheduler,
        dozeModeScheduler: DozeModeScheduler,
        workerChainManager: WorkerChainManager,
        batteryOptimizationChecker: BatteryOptimizationChecker,
        physicalActivityManager: PhysicalActivityManager,
        fetchAppConfigAlarmScheduler: FetchAppConfigAlarmScheduler,
        fetchUserAlarmScheduler: FetchUserAlarmScheduler,
        intentFactory: IntentFactory,
        activityProvider: ActivityProvider,
    ) = ProfileViewModel2(
        serviceDependencies,
        appPreferences,
        timeReminderScheduler,
        analyticsCoordinator,
        dateTimeUtils,
        permissionRequester,
        userRepository,
        locationTrackingScheduler,
        workingHoursChecker,
        geofenceOutsideScheduler,
        systemGeofenceScheduler,
        dozeModeScheduler,
        workerChainManager,
        batteryOptimizationChecker,
        physicalActivityManager,
        fetchAppConfigAlarmScheduler,
        fetchUserAlarmScheduler,
        intentFactory,
        activityProvider
    )

    /**
     * Throws instead of returning null when the note argument cannot be used.
     */
    fun createNoteViewModel(
        savedStateHandle: SavedStateHandle,
        dateTimeUtils: DateTimeHelper,
        appPreferences: AppPreferences,
        constraintsProvider: DatePickerConstraints,
        noteRepository: ClockRepository,
    ): NoteViewModel {
        // Checking for the key first separates an absent argument from one stored as null, which
        // is caught further down with its own message.
        if (!savedStateHandle.contains("note")) {
            throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
        }
        // Requires Note to implement Parcelable or Serializable, otherwise an
        // UnsupportedOperationException is thrown before the value is read.
        if (!Parcelable::class.java.isAssignableFrom(Note::class.java) && !Serializable::class.java.isAssignableFrom(Note::class.java)) {
            throw UnsupportedOperationException(Note::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null ends here with IllegalArgumentException.
        val note = savedStateHandle.get<Note>("note")
            ?: throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
        return NoteViewModel(
            dateTimeUtils = dateTimeUtils,
            appPreferences = appPreferences,
            constraintsProvider = constraintsProvider,
            noteRepository = noteRepository
        ).apply {
            // The four setters run on the new instance before it is returned: userName goes to
            // setDateText, date to both setStringDate and setDisplayDate, and the note text to
            // setMessage.
            setDateText(note.userName)
            setStringDate(note.date)
            setDisplayDate(note.date)
            setMessage(note.note)
        }
    }
}
