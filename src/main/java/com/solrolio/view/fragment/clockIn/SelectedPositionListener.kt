/*
 * Passes a selected position on to ClockInMainViewModel.selectProject unchanged.
 */
package com.solrolio.view.fragment.clockIn

import app.clockin5.ClockInMainViewModel

class SelectedPositionListener(
    private val receiver: ClockInMainViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.selectProject(p1)
    }
}
