/*
 * Callback whose kind chooses the behaviour: kind 0 adds the given time-off reason to the work log
 * for the given date, and any other kind does nothing.
 */
package app.worklog

import com.solrolio.entity.timeOffReason.TimeOffReason

class ReasonOrPickerDismissCallback(
    private val kind: Int,
    private val target: Any
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        // Kind 0 expects a date and reason pair and a WorkLogViewModel.
        when (kind) {
            0 -> {
                val pair = p1 as Pair<String, TimeOffReason>
                val (date, tor) = pair
                val vm = target as WorkLogViewModel
                vm.withWorkLogForDate(date) {
                    vm.addTimeOffReason(it, tor)
                }
            }
        }
    }
}
