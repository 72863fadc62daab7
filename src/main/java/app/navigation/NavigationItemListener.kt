package app.navigation

import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.solrolio.R
import com.solrolio.view.customView.navigationBar.ConstructionNavigationBar
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Item selection handler for the [ConstructionNavigationBar].
 *
 * Updates the profile item's icon for the new selection, navigates to the selected item
 * and reports the selected item id to the navigation bar.
 */
class NavigationItemListener(
    private val navigationBar: ConstructionNavigationBar,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {

    /**
     * Handles navigation item selection, triggering navigation and updating navigation bar state.
     *
     * @param item The navigation item that was selected by the user
     * @return true, the selection is always handled
     */
    override fun onNavigationItemSelected(item : MenuItem) : Boolean {
        val navigationBar = navigationBar
        val navController = navController
        // The profile item shows one bitmap while selected and another otherwise
        when (item.itemId) {
            // Whichever item is chosen, the icon is set on the profile item only, switching it
            // between its selected and unselected bitmap.
            R.id.profileFragment -> navigationBar.profileIcon
            else -> navigationBar.menuIcon
        }. let { icon ->
            if (icon != null) {
                navigationBar.menu.findItem(R.id.profileFragment).setIcon(BitmapDrawable(navigationBar.resources, icon))
            }
        }
        // Navigation runs before the bar is told the new id, so the bar's state reflects the
        // destination already being shown.
        NavigationUI.onNavDestinationSelected(item, navController)

        navigationBar.onNavDestinationChanged(item.itemId)
        // Always true, so every selection counts as handled.
        return true
    }
}
