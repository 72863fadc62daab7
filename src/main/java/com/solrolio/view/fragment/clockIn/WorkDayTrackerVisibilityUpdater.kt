/*
 * Shows or hides the work schedule text, the scheduled text and the progress view of a
 * WorkDayTracker in a single call. The same flag goes to primaryLayout and secondaryLayout, so
 * after each call the two layouts match.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.view.customView.clockIn.WorkDayTracker
import app.ui.setVisibleOrGone

class WorkDayTrackerVisibilityUpdater(
    private val receiver: WorkDayTracker
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val binding = receiver.binding
        // Both tracker layouts show or hide their schedule views together
        val primaryLayout = binding.primaryLayout
        primaryLayout.workScheduleTV.setVisibleOrGone(p1)
        primaryLayout.scheduledTv.setVisibleOrGone(p1)
        primaryLayout.progressView.setVisibleOrGone(p1)
        val secondaryLayout = binding.secondaryLayout
        secondaryLayout.workScheduleTV.setVisibleOrGone(p1)
        secondaryLayout.scheduledTv.setVisibleOrGone(p1)
        secondaryLayout.progressView.setVisibleOrGone(p1)
    }
}
