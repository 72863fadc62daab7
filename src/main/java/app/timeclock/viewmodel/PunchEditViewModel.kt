/*
 * Reads the punch from the screen's saved-state arguments. It publishes the punch's clock-in and
 * clock-out times as long-date text, and resultEvent gives observers a one-shot signal.
 */
package app.timeclock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.entity.punch.Punch

class PunchEditViewModel(
    savedStateHandle: SavedStateHandle,
    val dateTimeUtils: DateTimeHelper
) : EventViewModel() {

    val resultEvent = SingleLiveEvent<Unit>()
    val clockedInText = MutableLiveData<String?>()
    val clockedOutText = MutableLiveData<String?>()
    val punch: Punch

    init {
        val args = PunchEditFragmentArgs.fromSavedStateHandle(savedStateHandle)
        punch = args.punch
        // A missing time is passed on as an empty string, and postValue delivers the text on the
        // main thread.
        clockedInText.postValue(dateTimeUtils.toLongDate(punch.clockedInAt ?: ""))
        clockedOutText.postValue(dateTimeUtils.toLongDate(punch.clockedOutAt ?: ""))
    }
}
