package app.ui

import com.solrolio.entity.navigation.NavigationCommand
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import timber.log.Timber

fun NavController.navigateSafely(directions: NavDirections) {
    try {
        // Failures are logged and swallowed, so callers cannot tell whether navigation happened.
        m(directions)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun NavController.navigateToIdSafely(id: Int) {
    g()?.let {
        if (it.r == id) {
            // We've already navigated there, so exit.
            return
        }
    }

    try {
        // Failures are logged and swallowed, so callers cannot tell whether navigation happened.
        k(id, null, null)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Navigates only if the action's destination is not already the current destination.
 */
fun NavController.navigateIfNotCurrent(directions: NavDirections) {
    val current = g()?.i(directions.a())
        // Fall back to the graph's own actions when the current destination lacks this action.
        ?: h().i(directions.a())

    // Nothing happens when neither lookup finds the action.
    current?.let {
        val currentDestinationId = g()?.r
        if (currentDestinationId == it.a) {
            // We're already there.
        } else {
            m(directions)
        }
    }
}

fun NavController.tryNavigateUp(): Boolean {
    // Walks entries from last to first, so the first one taken is the current entry.
    val iterator = g.reversed().iterator()
    // Skip the current entry.
    if (iterator.hasNext()) {
        iterator.next()
    }
    val nonGraphCurrentDest = iterator
        .asSequence()
        .firstOrNull { it.e !is NavGraph }
    // n runs only when some earlier entry's e is not an N_2; otherwise the result is false.
    return nonGraphCurrentDest?.let {
        n()
    } ?: false
}

fun NavController.navigateDirect(directions: NavDirections) {
    m(directions)
}

fun NavDirections.toNavigationCommand(): NavigationCommand.To {
    return NavigationCommand.To(this)
}
