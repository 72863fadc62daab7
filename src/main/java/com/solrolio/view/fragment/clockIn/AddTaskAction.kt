/*
 * Logs the add-task tap for analytics, then passes a new CreateTaskLambda to the view model's
 * runWhenOnline.
 */
package com.solrolio.view.fragment.clockIn

import analytics.AnalyticsEvent

import app.clockin5.ClockInMainViewModel
import app.clockin5.CreateTaskLambda

internal class AddTaskAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.analyticsEngine.logEvent(AnalyticsEvent.OFFCLOCK_EXPANDED_ADD_TASK_TAPPED)
		viewModel.runWhenOnline(CreateTaskLambda(viewModel))
	}
}
