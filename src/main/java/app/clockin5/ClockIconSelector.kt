package app.clockin5

import com.solrolio.R
import androidx.lifecycle.MutableLiveData

/**
 * Maps a clocked-in boolean to the correct clock icon drawable resource and stores it in
 * [liveData].
 *
 * Stores the "clocked in" icon when true; the "clocked out" icon when false or null.
 */
class ClockIconSelector(
    private val liveData: MutableLiveData<Int>
) : (Boolean?) -> Unit {
    override fun invoke(isClockedIn: Boolean?) {
        // Only true selects the clocked-in icon; null is treated the same as false.
        val resId = if (isClockedIn == true) R.drawable.ic_clock_in else R.drawable.ic_clock_out
        liveData.postValue(resId)
    }
}
