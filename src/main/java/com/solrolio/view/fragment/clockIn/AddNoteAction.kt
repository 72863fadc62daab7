/*
 * Logs the add-note tap for analytics, then passes a new AddNoteFromMapLambda to the view model's
 * runWhenOnline.
 */
package com.solrolio.view.fragment.clockIn

import analytics.AnalyticsEvent

import app.clockin5.AddNoteFromMapLambda
import app.clockin5.ClockInMainViewModel

internal class AddNoteAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.analyticsEngine.logEvent(AnalyticsEvent.OFFCLOCK_EXPANDED_ADD_NOTE_TAPPED)
		viewModel.runWhenOnline(AddNoteFromMapLambda(viewModel))
	}
}
