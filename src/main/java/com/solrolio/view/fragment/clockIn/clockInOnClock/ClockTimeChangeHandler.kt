/*
 * Applies a picked hour and minute to the selected punch. It parses the punch's clock-in timestamp
 * into a Calendar and replaces only the hour and minute fields. It then formats the result into a
 * copy of the punch and passes that copy to the view model's edit launcher.
 */
package com.solrolio.view.fragment.clockIn.clockInOnClock

import com.solrolio.entity.punch.Punch
import app.punch.detail.PunchEditLauncher
import java.util.Calendar

// Moves the selected punch's clock-in time to the picked hour and minute of the same day.
class ClockTimeChangeHandler(private val fragment: OnClockFragment) : Function1<Pair<Int, Int>, Unit> {
    override fun invoke(result: Pair<Int, Int>) {
        val viewModel = fragment.viewModel
        val hour = result.first
        val minute = result.second
        // Does nothing when no punch is selected.
        val punch = viewModel.selectedPunch.value ?: return
        val clockedInString = punch.clockedInAt.orEmpty()
        val dateTimeHelper = viewModel.dateTimeUtils

        val clockedInDate = dateTimeHelper.parseServerDate(clockedInString)

        // Seconds and date stay as parsed; for example 08:15:30 with the pair (17, 5) becomes
        // 17:05:30 on the same day.
        val calendar = Calendar.getInstance().apply {
            time = clockedInDate
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        // The new time goes into clockedInAtMillis; all other fields are copied unchanged.
        val updatedPunch: Punch = punch.copy(
            clockedInAtMillis = dateTimeHelper.formatServerMillis(calendar.timeInMillis)
        )

        viewModel.launchEdit(
            PunchEditLauncher(updatedPunch, viewModel)
        )
    }
}
