/*
 * Parses the current punch's clock-out or clock-in time into a Calendar and posts it to the
 * matching calendar LiveData, chosen by isClockOut, so observers receive that time.
 */
package app.punch

import java.util.Calendar

class OpenTimePickerAction(
    private val isClockOut: Boolean,
    private val viewModel: PunchEditViewModel,
) : () -> Unit {
    override fun invoke() {
        val dateString = if (isClockOut) {
            viewModel.currentPunch
                ?.punch
                ?.clockedOutAt ?: ""
        } else viewModel.currentPunch?.punch?.clockedInAt ?: ""
        val date = viewModel.dateTimeUtils.parseDate(dateString)
        val c = Calendar.getInstance()
        c.time = date
        if (isClockOut) viewModel.clockOutCalendar.setValue(c)
        else viewModel.clockInCalendar.setValue(c)
    }
}
