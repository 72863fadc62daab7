/*
 * Reads a clock-in/out dialog type from saved navigation arguments and derives every display value
 * of the dialog from it as LiveData. Punches and employees come only from a manual clock-out type,
 * and a single punch is singled out only when exactly one exists. Date and time fields are split
 * from one formatted label by forever-observers that post to separate LiveData. Initialisers and
 * init blocks run in declaration order, so dialogType must be set first because everything below
 * reads it. The last init block either calls notifyEvent after four seconds or posts the type's
 * animation resource, which drives the visibility flags.
 */
package app.clockinout.dialog

import android.os.Parcelable
import com.solrolio.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.core.DateTimeHelper
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import app.ui.isNonEmpty
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.TimeUnit

class ClockInOutDialogViewModel(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper,
    appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator
) : EventViewModel() {

    val dialogType: ClockInOutDialogType

    init {
        // A missing screenType key throws before any field is derived.
        if (!savedStateHandle.contains("screenType")) {
            throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
        }
        // Runtime check that the argument type can be stored in saved state; otherwise
        // construction fails with UnsupportedOperationException.
        if (!Parcelable::class.java.isAssignableFrom(ClockInOutDialogType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ClockInOutDialogType::class.java)
        ) {
            throw UnsupportedOperationException(
                ClockInOutDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null also throws, so dialogType is never null past this
        // point.
        dialogType = savedStateHandle.get<ClockInOutDialogType>("screenType")
            ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
    }

    val project: Project? = dialogType.project
    /**
     * Any type other than ClockOut.Manual gives an empty array here, so punch below becomes null.
     */
    val punches: Array<Punch> = (dialogType as? ClockInOutDialogType.ClockOut.Manual)?.punches ?: emptyArray()
    val companyEmployees: Array<User> = (dialogType as? ClockInOutDialogType.ClockOut.Manual)?.companyEmployees ?: emptyArray()
    /**
     * Zero punches give null through firstOrNull, and two or more give null explicitly, so punch
     * is set only when exactly one punch exists; several flags below depend on that.
     */
    val punch: Punch? = if (punches.size > 1) {
        null
    } else {
        punches.firstOrNull()
    }

    val projectName: MutableLiveData<String> = MutableLiveData(project?.name ?: "")
    val projectAddress: MutableLiveData<String> = MutableLiveData(project?.projectAddress ?: "")

    val clockInDate: MutableLiveData<String>
    val clockInTime: MutableLiveData<String>

    init {
        // One source label feeds both the date part and the time part.
        val clockInLabel: LiveData<String> = MutableLiveData(
            punch?.clockedInAt?.takeIf { it.isNonEmpty() }?.let { dateTimeUtils.toDateLabel(it) } ?: ""
        )
        // Date is the text before the first space: a label "A B" gives date "A" and time "B".
        // Values are posted, so they reach observers after construction rather than immediately.
        clockInDate = MutableLiveData<String>().also { liveData ->
            clockInLabel.observeForever { value: String? ->
                liveData.postValue(value?.substringBefore(" ") ?: "")
            }
        }
        // Without a space, substringAfter returns the whole label, so the time field repeats the
        // full text.
        clockInTime = MutableLiveData<String>().also { liveData ->
            clockInLabel.observeForever { value: String? ->
                liveData.postValue(value?.substringAfter(" ", value) ?: "")
            }
        }
    }

    val clockOutDate: MutableLiveData<String>
    val clockOutTime: MutableLiveData<String>

    init {
        // The clock-out label always comes from the first punch, even when several are shown.
        val clockOutLabel: LiveData<String> = MutableLiveData(
            punches.firstOrNull()?.clockedOutAt?.takeIf { it.isNonEmpty() }?.let { dateTimeUtils.toDateLabel(it) } ?: ""
        )
        // Same split as the clock-in fields, applied to the clock-out label.
        clockOutDate = MutableLiveData<String>().also { liveData ->
            clockOutLabel.observeForever { value: String? ->
                liveData.postValue(value?.substringBefore(" ") ?: "")
            }
        }
        clockOutTime = MutableLiveData<String>().also { liveData ->
            clockOutLabel.observeForever { value: String? ->
                liveData.postValue(value?.substringAfter(" ", value) ?: "")
            }
        }
    }

    /**
     * Without a company, rounding is treated as off.
     */
    val roundingEnabled = MutableLiveData(appPreferences.company?.isRoundingEnabled ?: false)
    /**
     * Holds (hours, minutes) for the single punch; a missing timestamp counts as 0 ms, and with no
     * single punch the value is (0, 0).
     */
    val duration = MutableLiveData<Pair<Long, Long>>(punch?.let {
        val clockedInMillis = it.clockedInAt?.let(dateTimeUtils::parseDefaultMillis) ?: 0L
        val clockedOutMillis = it.clockedOutAt?.let(dateTimeUtils::parseDefaultMillis) ?: 0L
        var elapsedTimeMillis = clockedOutMillis - clockedInMillis
        // A negative span, for example one with only clockedInAt set, is clamped to zero.
        elapsedTimeMillis = if (elapsedTimeMillis >= 0) elapsedTimeMillis else 0L
        val hours = TimeUnit.MILLISECONDS.toHours(elapsedTimeMillis)
        // Minutes are the remainder after whole hours: 9,000,000 ms gives 2 hours and 150 − 120 =
        // 30 minutes.
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(elapsedTimeMillis) - TimeUnit.HOURS.toMinutes(hours))
        Pair(hours, minutes)
    } ?: Pair(0L, 0L))

    val isAuto = MutableLiveData(dialogType.isAuto)
    /**
     * Needs a manual clock-out type and at least one punch; manualClockOutVisible uses the same
     * test.
     */
    val isManualClockOut = MutableLiveData(dialogType.isManual && dialogType.isClockOut && punches.isNotEmpty())
    /**
     * Editing needs exactly one punch and a user with editor permission; a null user yields false.
     */
    val canEditPunch = MutableLiveData(punch != null && appPreferences.user?.hasEditorPermissionForPunch(punch) == true)
    val hasPunch = MutableLiveData(punch != null)
    val hasPunchData = MutableLiveData(punch != null)
    val manualClockOutVisible = MutableLiveData(dialogType.isManual && dialogType.isClockOut && punches.isNotEmpty())
    val animationRes = MutableLiveData<Int?>(null)
    /**
     * The same LiveData object as animationRes, so a post to either one reaches observers of both.
     */
    val animationResource = animationRes
    /**
     * Visible and hidden are complements; the initial null value makes visible false and hidden
     * true.
     */
    val animationVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        animationResource.observeForever { value: Int? -> liveData.postValue(value != null) }
    }
    val animationHidden: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        animationResource.observeForever { value: Int? -> liveData.postValue(value == null) }
    }
    val accentColor = MutableLiveData(dialogType.accentColor)
    /**
     * Re-emits the colour with a title whenever accentColor changes; a type that is both clock-in
     * and clock-out takes the clock-in title.
     */
    val titleWithColor: MutableLiveData<Pair<Int, Int>> = MutableLiveData<Pair<Int, Int>>().also { liveData ->
        accentColor.observeForever { color: Int ->
            val title = when {
                dialogType.isClockIn -> R.string.punch_clocked_in_dialog_title
                dialogType.isClockOut -> R.string.punch_clocked_out_dialog_title
                else -> R.string.temp_holder
            }

            liveData.postValue(Pair(color, title))
        }
    }

    init {
        // Four seconds, which is 4,000 ms.
        val delayMillis = TimeUnit.SECONDS.toMillis(4)

        // Auto dialogs never post an animation, so it stays hidden for them.
        if (dialogType.isAuto) {
            // Automatic dialogs close themselves after a short delay.
            viewModelScope.launch {
                delay(delayMillis)
                notifyEvent()
            }
        } else {
            animationResource.postValue(dialogType.animationRes)
        }
    }
}
