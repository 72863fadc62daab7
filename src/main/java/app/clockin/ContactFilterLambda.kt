package app.clockin

import app.worklog.WorkLogViewModel

// Case 0 tests whether the string is in the captured list; otherwise stores the flag in refreshPending
class ContactFilterLambda(private val m: Int, private val c: Any) : Function1<Any?, Any> {
    /**
     * c must match m: a List when 0, a WorkLogViewModel otherwise, or the cast throws.
     */
    override fun invoke(p1: Any?) = when(m) {
        0 -> { val list = c as List<*>; list.contains(p1 as String) }
        else -> { val viewModel = c as WorkLogViewModel; viewModel.refreshPending = p1 as Boolean; Unit }
    }
}
