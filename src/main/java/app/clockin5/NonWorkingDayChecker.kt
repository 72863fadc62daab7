package app.clockin5

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.user.User

/**
 * Evaluates whether today is a non-working day based on the [User]'s work-day schedule and
 * stores the result in [liveData].
 */
class NonWorkingDayChecker(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: ClockInMainViewModel
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        val now = viewModel.dateTimeUtils.utcNowMillis()
        // A missing user or schedule becomes an empty list; the stored value is the negation of
        // isWorkingDay.
        val workingDays = user?.workSettings?.workingDays ?: emptyList()
        liveData.postValue(!viewModel.dateTimeUtils.isWorkingDay(workingDays, now))
    }
}
