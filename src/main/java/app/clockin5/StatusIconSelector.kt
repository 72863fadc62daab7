package app.clockin5

import com.solrolio.R
import androidx.lifecycle.MutableLiveData

/**
 * Maps a clocked-in boolean to the correct status indicator drawable resource and stores it in
 * [liveData].
 *
 * Stores the "on" indicator resource when true and "off" resource when false or null.
 */
class StatusIconSelector(
    private val liveData: MutableLiveData<Int>
) : (Boolean?) -> Unit {
    override fun invoke(isClockedIn: Boolean?) {
        // Only true selects the green indicator; false and null both fall through to red.
        val resId = if (isClockedIn == true) R.drawable.rounded_green_status else R.drawable.rounded_red_status
        liveData.postValue(resId)
    }
}
