/*
 * Parses the punch's clock-in time with the view model's date utils, passing an empty string when
 * it is null, and publishes the result as a Calendar in clockInCalendar.
 */
package app.punch.detail

import com.solrolio.entity.punch.Punch
import java.util.Calendar

class ClockInDateLambda(
    private val punch: Punch,
    private val viewModel: PunchDetailViewModel
) : () -> Unit
{
    override fun invoke()
    {
        val date = viewModel.dateTimeUtils.parse(punch.clockedInAt ?: "")
        val cal = Calendar.getInstance()
        cal.time = date

        viewModel.clockInCalendar.value = cal
    }
}
