/*
 * Logs the add-photo tap for analytics, then passes navigation to the second form through the view
 * model's runWhenOnline.
 */
package com.solrolio.view.fragment.clockIn

import analytics.AnalyticsEvent

import app.clockin5.ClockInMainViewModel
import app.clockin5.NavigateToSecondFormLambda

internal class AddPhotoAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.analyticsEngine.logEvent(AnalyticsEvent.OFFCLOCK_EXPANDED_ADD_PHOTO_TAPPED)

		viewModel.runWhenOnline(NavigateToSecondFormLambda(viewModel))
	}
}
