package onclock

import androidx.lifecycle.MutableLiveData
import app.core.DateTimeHelper
import app.onboarding3.BaseViewModel
import com.solrolio.entity.punch.Punch

/**
 * The on-clock screen's own state: the running punch's project name and clock-in time, taken
 * from the punch the clock screen's view model holds.
 */
class OnClockViewModel(private val dateTimeUtils: DateTimeHelper) : BaseViewModel() {

    /** Name of the project the running punch is on. */
    val activePunchJob = MutableLiveData<String>()

    /** Clock-in time of the running punch, as the user reads it. */
    val clockInTimeText = MutableLiveData<String>()

    fun onPunchChanged(punch: Punch?) {
        activePunchJob.value = punch?.project?.name.orEmpty()
        clockInTimeText.value = punch?.clockedInAt?.let(dateTimeUtils::formatTime).orEmpty()
    }
}
