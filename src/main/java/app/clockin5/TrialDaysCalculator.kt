package app.clockin5

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.company.Company
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Calculates the number of whole days remaining in the company's trial period and stores
 * the result in [liveData].
 *
 * Defaults the trial end to an empty string when the company or its subscription is absent.
 */
class TrialDaysCalculator(
    private val liveData: MutableLiveData<Long>,
    private val viewModel: ClockInMainViewModel
) : (Company?) -> Unit {
    override fun invoke(company: Company?) {
        val dateTimeHelper = viewModel.dateTimeUtils
        val now      = Calendar.getInstance().time
        val trialEnd = company?.subscription?.trialEnd ?: ""
        val end      = dateTimeHelper.parseIsoInstant(trialEnd)
        val diffInMs = end.time - now.time
        // toDays truncates toward zero: 1.9 days left stores 1, and a trial ended less than a day
        // ago stores 0, later ones negative.
        val days     = TimeUnit.MILLISECONDS.toDays(diffInMs)
        liveData.postValue(days)
    }
}
