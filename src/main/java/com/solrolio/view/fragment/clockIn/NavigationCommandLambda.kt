/*
 * Acts only on To commands, navigating by their direction through navigateIfNotCurrent on the
 * activity scope's value. Any other command is ignored.
 */
package com.solrolio.view.fragment.clockIn

import app.ui.navigateIfNotCurrent

import com.solrolio.entity.navigation.NavigationCommand

internal class NavigationCommandLambda(
	private val fragment: ClockInMainFragment
) : (NavigationCommand) -> Unit {

	override fun invoke(command: NavigationCommand) {
		if (command is NavigationCommand.To) {
			fragment.activityScope.value.navigateIfNotCurrent(command.direction)
		}
	}
}
