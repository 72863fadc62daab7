package app.navigation5

import android.view.MenuItem
import androidx.navigation.NavController
import navigationbar.NavigationBar

/**
 * Navigates to the destination of the menu item selected in a [NavigationBar].
 */
class NavigationItemSelectedListener(
    private val navController: NavController
) : NavigationBar.OnItemSelectedListener {
    /**
     * Returns true only when navigation ends on a destination that matches the selected item.
     */
    override fun onItemSelected(item: MenuItem): Boolean =
        onNavDestinationSelected(item, navController)
}
