/*
 * Carries out navigation commands on the fragment's NavController: To navigates to its direction
 * and Back pops the back stack. Any other command type is ignored.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.entity.navigation.NavigationCommand
import logging.Logger

class NavigationCommandHandler(
    private val receiver: ClockInMainFragment
) : (NavigationCommand) -> Unit {
    override fun invoke(p1: NavigationCommand) {
        if (p1 is NavigationCommand.To) {
            val navController = receiver.navController
            val direction = p1.direction
            val currentDestination = navController.currentDestination
            // With no current destination, a To command is dropped without navigating or logging.
            if (currentDestination != null) {
                val action = currentDestination.getAction(direction.actionId)
                // Skip when the action would lead to the destination that is already shown
                if (action == null || currentDestination.id != action.destinationId) {
                    // When action is null, navigation is still tried; any exception it throws is
                    // logged instead of propagating, so a failed command does not crash the
                    // fragment.
                    try {
                        navController.navigate(direction)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }
        } else if (p1 is NavigationCommand.Back) {
            // The boolean result of popBackStack is ignored, so a pop on an empty back stack
            // passes silently.
            receiver.navController.popBackStack()
        }
    }
}
