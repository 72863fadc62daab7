/*
 * Logs the clock-out tap, converts every active user into an ArrayList of User, and opens the
 * project users screen with false.
 */
package com.solrolio.view.fragment.clockIn

import analytics.AnalyticsEvent

import app.clockin5.ClockInMainViewModel

internal class ClockOutUsersAction(
	private val viewModel: ClockInMainViewModel
) : () -> Unit {

	override fun invoke() {
		viewModel.analyticsEngine.track(AnalyticsEvent.OFFCLOCK_EXPANDED_CLOCK_OUT_TAPPED)
		val users = ArrayList(viewModel.activeUsersList.map { it.toUser() })
		viewModel.navigateToProjectUsers(users, false)
	}
}
