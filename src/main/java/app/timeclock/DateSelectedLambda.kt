/*
 * Serves two callbacks, chosen by variant. Variant 0 takes a confirmation Boolean and reloads the
 * project on a ClockInOutViewModel. Any other value takes a picked date in epoch milliseconds for
 * the view model of a ManuallyEnterTimeFragment. The target's type must match the variant, or the
 * cast throws.
 */
package app.timeclock

import androidx.lifecycle.viewModelScope
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.launch

internal class DateSelectedLambda(@JvmField val target: Any, @JvmField val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                val confirmed = p0 as Boolean
                if (confirmed) {
                    val clockInOutViewModel = target as ClockInOutViewModel
                    clockInOutViewModel.viewModelScope.launch {
                        // Loading is shown inside the coroutine, just before loadProject starts.
                        clockInOutViewModel.showLoading()
                        clockInOutViewModel.loadProject()
                    }
                }
                return
            }
            else -> {
                val timestamp = p0 as Long
                val viewModel = (target as ManuallyEnterTimeFragment).viewModel
                val utc = TimeZone.getTimeZone(ZoneId.of("UTC"))
                val calendar = viewModel.startCalendar
                // UTC is set before the timestamp, so the calendar's fields hold the UTC date of
                // the picked instant.
                calendar.timeZone = utc
                calendar.timeInMillis = timestamp
                val date = viewModel.startCalendar.time
                val formatted =
                    viewModel.dateTimeUtils.formatDate(date)
                viewModel.dateText.k(formatted)
                // An empty list is passed to punchOverlaps before updateOverlapState runs for the
                // new date.
                viewModel.punchOverlaps.j(emptyList())
                viewModel.updateOverlapState()
            }
        }
    }
}
