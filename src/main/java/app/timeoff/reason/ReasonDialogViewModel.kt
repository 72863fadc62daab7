/*
 * Builds the state of the time-off reason dialog from saved navigation arguments when it is
 * constructed. The init block checks and reads dialogMode, date and reasonList from the
 * SavedStateHandle, and throws on any missing or null value before storing them in args. It then
 * decides canAddReason from the mode and the user's permissions, and publishes the reason list
 * through reasonItems.
 */
package app.timeoff.reason

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.enums.ReasonDialogMode
import ui.dialogs.TimeOffReasonDialogArgs
import java.io.Serializable

class ReasonDialogViewModel(savedStateHandle: SavedStateHandle, private val appPreferences: AppPreferences) :
    EventViewModel() {

    private val _reasonItems = MutableLiveData<List<TimeOffReason>>()
    val reasonItems: LiveData<List<TimeOffReason>>
        get() = _reasonItems

    val args: TimeOffReasonDialogArgs

    private val _canAddReason = MutableLiveData<Boolean>()
    val canAddReason: LiveData<Boolean>
        get() = _canAddReason

    init {
        // Read the dialog's navigation arguments
        if (!savedStateHandle.contains("dialogMode")) {
            throw IllegalArgumentException("Required argument \"dialogMode\" is missing and does not have an android:defaultValue")
        }
        // The check tests the class itself, so for a given ReasonDialogMode it either always
        // passes or always throws; an enum passes because Kotlin enums are Serializable.
        if (!Parcelable::class.java.isAssignableFrom(ReasonDialogMode::class.java) &&
            !Serializable::class.java.isAssignableFrom(ReasonDialogMode::class.java)
        ) {
            throw UnsupportedOperationException(
                ReasonDialogMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val dialogMode = savedStateHandle.get<ReasonDialogMode>("dialogMode")
            ?: throw IllegalArgumentException("Argument \"dialogMode\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("date")) {
            throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
        }
        val date = savedStateHandle.get<String>("date")
            ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("reasonList")) {
            throw IllegalArgumentException("Required argument \"reasonList\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to TimeOffReason, so any other Parcelable in the array throws
        // ClassCastException rather than IllegalArgumentException.
        val reasonList = savedStateHandle.get<Array<Parcelable>>("reasonList")
            ?.map { it as TimeOffReason }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"reasonList\" is marked as non-null but was passed a null value")
        args = TimeOffReasonDialogArgs(dialogMode, date, reasonList)

        // The when has no else branch, so a new ReasonDialogMode constant will not compile until
        // it gets a branch here.
        _canAddReason.value = when (args.dialogMode) {
            ReasonDialogMode.DAILY_COMMENT -> false
            // A null anywhere in the user-to-permissions chain gives false, so adding a reason is
            // allowed only when addClockInOut is explicitly true.
            ReasonDialogMode.TIME_OFF -> appPreferences.user?.permissions?.punchIn?.addClockInOut == true
        }
        //set reasons value
        _reasonItems.value = args.reasonList.toList()
    }
}
