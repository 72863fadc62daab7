/*
 * Callable that unpacks an hours-and-minutes pair and passes it to the view model's
 * updateWorkingHours with the flag false.
 */
package com.solrolio.view.fragment.company

class ScheduleTimeAction(
    val fragment: SetupCompanyWorkingScheduleFragment
) : ((Pair<Int, Int>) -> Unit) {
    override fun invoke(hoursAndMinutes: Pair<Int, Int>) {
        val (hours, minute) = hoursAndMinutes
        fragment.viewModel
            .updateWorkingHours(hours, minute, false)
    }
}
