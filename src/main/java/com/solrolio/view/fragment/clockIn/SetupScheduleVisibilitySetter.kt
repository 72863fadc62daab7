/*
 * Forwards a flag to WorkDayTracker.setSetupScheduleBtnVisibility so it can be passed as a
 * callback.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.view.customView.clockIn.WorkDayTracker

class SetupScheduleVisibilitySetter(
    private val receiver: WorkDayTracker
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.setSetupScheduleBtnVisibility(p1)
}
