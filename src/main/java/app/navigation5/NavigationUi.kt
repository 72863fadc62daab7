/*
 * Navigates to the destination whose id matches a chosen menu item. It picks one of two animation
 * sets and decides whether to pop to the graph's start destination. It reports success only when
 * the destination reached, or one of its parents, carries that id.
 */
package app.navigation5

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import app.navigation4.ActionDestination
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

/**
 * Walks up the parent chain until it reaches null, so a destination inside a nested graph matches
 * both its own id and that graph's id.
 */
fun NavDestination.matchesDestination(destinationId: Int): Boolean =
    generateSequence(this) { it.parent }.any { it.id == destinationId }

fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
    // If the current destination or its parent is null, the !! throws before any navigation
    // happens.
    val navGraph = navController.currentDestination!!.parent!!
    val isTopLevelDestination = navGraph.findNode(item.itemId, navGraph, false, null) is ActionDestination

    val enterAnim = if (isTopLevelDestination) 2130772033 else 2130837538
    val exitAnim = if (isTopLevelDestination) 2130772034 else 2130837539
    val popEnterAnim = if (isTopLevelDestination) 2130772035 else 2130837540
    val popExitAnim = if (isTopLevelDestination) 2130772036 else 2130837541

    // Pop up to the navigation graph's start destination unless the item
    // belongs to the secondary menu category
    var isPopUpTo = false
    var popUpTo = -1
    // Items whose order has the CATEGORY_SECONDARY bits set keep popUpTo at -1 and isPopUpTo
    // false, so the back stack is not popped.
    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
        isPopUpTo = true
        popUpTo = NavGraph.findStartDestination(navController.graph).id
    }

    // Launch single top and restore state
    val navOptions = NavOptions(
        true,
        true,
        popUpTo,
        false,
        isPopUpTo,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    )
    var handled = false
    try {
        // An IllegalArgumentException from navigate is logged below, and handled then stays false.
        navController.navigate(item.itemId, null, navOptions)
        // Return true only if the destination we've navigated to matches the MenuItem
        handled = navController.currentDestination?.matchesDestination(item.itemId) == true
    } catch (e: IllegalArgumentException) {
        Log.i(
            "NavigationUI",
            "Ignoring onNavDestinationSelected for MenuItem" + " ${NavDestination.getDisplayName(
                navController.context, item.itemId
            )} as it cannot be found from the current destination " + "${navController.currentDestination}",
            e
        )
    }
    return handled
}
