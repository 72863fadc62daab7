/*
 * Tells DiffUtil how to compare profile menu items. Identity uses full equality of the items, and
 * content sameness checks the title by reference plus the icon and switch state.
 */
package app.profile.menu

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.profile.ProfileMenuItem

class ProfileMenuItemDiffCallback : DiffUtil.ItemCallback<ProfileMenuItem>() {
    override fun areItemsTheSame(
        oldItem: ProfileMenuItem,
        newItem: ProfileMenuItem
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for pairs where areItemsTheSame returned true.
     */
    override fun areContentsTheSame(
        oldItem: ProfileMenuItem,
        newItem: ProfileMenuItem
    ): Boolean {
        return oldItem.title === newItem.title && oldItem.icon == newItem.icon && oldItem.switchState == newItem.switchState
    }

}
