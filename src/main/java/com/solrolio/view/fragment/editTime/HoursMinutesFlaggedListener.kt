/*
 * Forwards a picked (hours, minutes) pair to updateClockTime with the third argument true.
 */
package com.solrolio.view.fragment.editTime

class HoursMinutesFlaggedListener(private val fragment: EditTimeFragment): Function1<Pair<Int,Int>, Unit> {
    override fun invoke(hoursAndMinutes: Pair<Int, Int>) {
        fragment.viewModel.updateClockTime(
            hoursAndMinutes.first,
            hoursAndMinutes.second,
            true
        )
    }
}
