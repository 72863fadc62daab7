/*
 * Turns a CalendarView date pick into a call to the onPayPeriodDateSelected callback of the given
 * SelectPayPeriodView. The picked day is passed as a Date at midnight in the default time zone.
 */
package app.payperiod

import android.widget.CalendarView
import com.solrolio.view.customView.payPeriodSelector.SelectPayPeriodView
import java.util.Calendar

class PayPeriodCalendarListener(
    private val payPeriodView: SelectPayPeriodView,
) : CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(
        view: CalendarView,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        with(payPeriodView) {
            // CalendarView months start at 0, as Calendar.MONTH does, so the month is used
            // unchanged.
            val date = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            // Without a callback nothing happens. Clearing the time fields drops the current time
            // of day that getInstance carried.
            onPayPeriodDateSelected?.let {
                date.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                it(date.time)
            }
        }
    }
}
