package app.ui

import com.solrolio.entity.navigation.NavigationCommand
import app.navigation4.L_2
import app.navigation4.N_2
import app.navigation4.p_2
import tk.a_2

fun p_2.navigateSafely(directions: L_2) {
    try {
        // Failures are logged and swallowed, so callers cannot tell whether navigation happened.
        m(directions)
    } catch (e: Exception) {
        a_2.a.a(e)
    }
}

fun p_2.navigateToIdSafely(id: Int) {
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
        a_2.a.a(e)
    }
}

/**
 * Navigates only if the action's destination is not already the current destination.
 */
fun p_2.navigateIfNotCurrent(directions: L_2) {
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

fun p_2.tryNavigateUp(): Boolean {
    // Walks entries from last to first, so the first one taken is the current entry.
    val iterator = g.reversed().iterator()
    // Skip the current entry.
    if (iterator.hasNext()) {
        iterator.next()
    }
    val nonGraphCurrentDest = iterator
        .asSequence()
        .firstOrNull { it.e !is N_2 }
    // n runs only when some earlier entry's e is not an N_2; otherwise the result is false.
    return nonGraphCurrentDest?.let {
        n()
    } ?: false
}

fun p_2.navigateDirect(directions: L_2) {
    m(directions)
}

fun L_2.toNavigationCommand(): NavigationCommand.To {
    return NavigationCommand.To(this)
}
