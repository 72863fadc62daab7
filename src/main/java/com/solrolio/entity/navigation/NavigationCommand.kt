/*
 * Sealed set of navigation requests, each carrying generated NavDirections with an optional
 * back-stack-clearing flag, or a destination id to return to.
 */
package com.solrolio.entity.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(
        val direction: NavDirections,
        val clearBackStack: Boolean = false
    ) : NavigationCommand()

    data class UnsafeTo(
        val direction: NavDirections,
        val clearBackStack: Boolean = false
    ) : NavigationCommand()

    data class ReOpen(val direction: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
    data class BackTo(val destinationId: Int) : NavigationCommand()
}
