/*
 * Forwards a picked (hours, minutes) pair to updateClockTime with the third argument false.
 */
package com.solrolio.view.fragment.editTime

class HoursMinutesListener(private val fragment: EditTimeFragment): Function1<Pair<Int,Int>, Unit> {
    override fun invoke(hoursAndMinutes: Pair<Int, Int>) {
        fragment.viewModel.updateClockTime(
            hoursAndMinutes.first,
            hoursAndMinutes.second,
            false
        )
    }
}
