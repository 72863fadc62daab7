package app.ui

import com.solrolio.entity.navigation.NavigationCommand
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import timber.log.Timber

fun NavController.navigateSafely(directions: NavDirections) {
    try {
        // Failures are logged and swallowed, so callers cannot tell whether navigation happened.
        navigate(directions)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun NavController.navigateToIdSafely(id: Int) {
    currentDestination?.let {
        if (it.id == id) {
            // We've already navigated there, so exit.
            return
        }
    }

    try {
        // Failures are logged and swallowed, so callers cannot tell whether navigation happened.
        navigate(id, null, null)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Navigates only if the action's destination is not already the current destination.
 */
fun NavController.navigateIfNotCurrent(directions: NavDirections) {
    val current = currentDestination?.getAction(directions.actionId)
        // Fall back to the graph's own actions when the current destination lacks this action.
        ?: graph.getAction(directions.actionId)

    // Nothing happens when neither lookup finds the action.
    current?.let {
        val currentDestinationId = currentDestination?.id
        if (currentDestinationId == it.destinationId) {
            // We're already there.
        } else {
            navigate(directions)
        }
    }
}

fun NavController.tryNavigateUp(): Boolean {
    // Walks entries from last to first, so the first one taken is the current entry.
    val iterator = currentBackStack.value.reversed().iterator()
    // Skip the current entry.
    if (iterator.hasNext()) {
        iterator.next()
    }
    val nonGraphCurrentDest = iterator
        .asSequence()
        .firstOrNull { it.destination !is NavGraph }
    // navigateUp runs only when some earlier entry's destination is not a NavGraph; otherwise the
    // result is false.
    return nonGraphCurrentDest?.let {
        navigateUp()
    } ?: false
}

fun NavController.navigateDirect(directions: NavDirections) {
    navigate(directions)
}

fun NavDirections.toNavigationCommand(): NavigationCommand.To {
    return NavigationCommand.To(this)
}
