package com.solrolio.view.fragment.clockIn.clockInOnClock

/** The time picked on the on-clock screen becomes the punch's new clock-in time. */
class EditTimeCallback(private val fragment: OnClockFragment) : (Pair<Int, Int>) -> Unit {
    override fun invoke(result: Pair<Int, Int>) {
        fragment.viewModel.onClockInTimePicked(result.first, result.second)
    }
}
