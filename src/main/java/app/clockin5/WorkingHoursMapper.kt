package app.clockin5

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.WorkingHours

/**
 * Extracts start/end working-hour labels from a [User]'s work settings and stores a [WorkingHours]
 * snapshot in [liveData].
 *
 * Defaults missing start/end values to empty strings so callers never receive null.
 */
class WorkingHoursMapper(
    private val liveData: MutableLiveData<WorkingHours>,
    private val viewModel: ClockInMainViewModel
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        val dateTimeHelper = viewModel.dateTimeUtils
        // Each end is converted on its own, so a schedule with only a start still yields a start
        // label and an empty end.
        val start = user?.workSettings?.workingHours?.start?.let {  dateTimeHelper.toDateLabel(it) } ?: ""
        val end   = user?.workSettings?.workingHours?.end?.let { dateTimeHelper.toDateLabel(it) } ?: ""
        liveData.postValue(WorkingHours(start, end))
    }
}
