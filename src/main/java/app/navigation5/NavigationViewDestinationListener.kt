package app.navigation5

import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation4.NavDestinationGroup
import navigationbar.NavigationBar
import java.lang.ref.WeakReference

/**
 * Checks the menu items of a [NavigationBar] that match the current destination.
 * Unregisters itself once the view is gone.
 */
class NavigationViewDestinationListener(
    private val viewRef: WeakReference<NavigationBar>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination
    ) {
        // The view is held weakly so this listener does not keep it alive.
        val view = viewRef.get()
        // Once the view has been collected, the listener removes itself from the controller.
        if (view == null) {
            navController.listeners.remove(this)
            return
        }

        // Groups are skipped, so the checked item stays unchanged while a group is current.
        if (destination is NavDestinationGroup) return


        // Check if the destination is part of the hierarchy
        view.menu.forEach { item ->
            if (destination.matchesDestination(item.itemId)) item.isChecked = true
        }
    }
}
