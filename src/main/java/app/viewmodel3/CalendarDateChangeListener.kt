/*
 * Converts the day picked in a CalendarView to epoch milliseconds and writes it to the fragment's
 * timestampViewModel.
 */
package app.viewmodel3

import android.widget.CalendarView
import com.solrolio.view.fragment.payPeriod.ChoosePayPeriodStartDateFragment
import java.util.Calendar

class CalendarDateChangeListener(
    val fragment: ChoosePayPeriodStartDateFragment
) : CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(
        view: CalendarView,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val timestampViewModel = fragment.timestampViewModel
        // Only the date fields are set, so the time of day stays at the moment of the call. The
        // month is passed on zero-based, as CalendarView supplies it.
        val cal = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        timestampViewModel.timestamp.value = cal.timeInMillis
    }
}
