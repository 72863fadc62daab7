/*
 * Forwards a flag to WorkDayTracker.setNonWorkingDayVisibility so it can be passed as a callback.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.view.customView.clockIn.WorkDayTracker

class NonWorkingDayVisibilitySetter(
    private val receiver: WorkDayTracker
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.setNonWorkingDayVisibility(p1)
}
