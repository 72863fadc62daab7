package com.solrolio.entity.navigation

import app.navigation4.L_2

/**
 * Sealed, so every when over commands must cover each subtype added here.
 */
sealed class NavigationCommand {
    data class To(
        val direction: L_2,
        val clearBackStack: Boolean = false
    ) : NavigationCommand()

    data class UnsafeTo(
        val direction: L_2,
        val clearBackStack: Boolean = false
    ) : NavigationCommand()

    data class ReOpen(val direction: L_2) : NavigationCommand()
    object Back : NavigationCommand()
    data class BackTo(val destinationId: Int) : NavigationCommand()
}
