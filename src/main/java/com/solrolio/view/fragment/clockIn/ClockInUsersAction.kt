/*
 * Logs the clock-in tap, converts every available user to a User in an ArrayList, and opens the
 * project users screen with true.
 */
package com.solrolio.view.fragment.clockIn

import analytics.AnalyticsEvent

import app.clockin5.ClockInMainViewModel

internal class ClockInUsersAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.analyticsEngine.track(AnalyticsEvent.OFFCLOCK_EXPANDED_CLOCK_IN_TAPPED)
		val users = ArrayList(viewModel.availableUsersList.map { it.toUser() })
		viewModel.navigateToProjectUsers(users, true)
	}
}
