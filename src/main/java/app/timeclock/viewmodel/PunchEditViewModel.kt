package app.timeclock.viewmodel

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.event.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.entity.punch.Punch

class PunchEditViewModel(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper
) : EventViewModel() {

    val resultEvent = SingleLiveEvent<Unit?>()
    val clockedInText = M_2<String?>()
    val clockedOutText = M_2<String?>()
    val punch: Punch

    init {
        // Safe Args reads the punch from the saved navigation arguments. This throws if the
        // required argument is absent.
        val args = PunchEditFragmentArgs.fromSavedStateHandle(savedStateHandle)
        punch = args.punch
        // A null clock time reaches toLongDate as an empty string, not as null.
        clockedInText.j(dateTimeUtils.toLongDate(punch.clockedInAt ?: ""))
        clockedOutText.j(dateTimeUtils.toLongDate(punch.clockedOutAt ?: ""))
    }
}
