/*
 * Makes a view click handler that reports the type of one fixed menu item. The type is read from
 * the item at click time, not when the handler is built.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.enums.profile.ProfileMenuType

class MenuItemClickWrapper(
    private val handler: (ProfileMenuType) -> Unit,
    private val menuItem: ProfileMenuItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        val menuType = menuItem.type
        handler.invoke(menuType)
    }
}
