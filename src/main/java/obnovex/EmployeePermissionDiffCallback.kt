/*
 * DiffUtil rules for the permission list, where headers and permissions are matched by title
 * within their own subtype.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.recyclerView.permissions.EmployeePermissionItem

class EmployeePermissionDiffCallback :
    DiffUtil.ItemCallback<EmployeePermissionItem>() {

    override fun areItemsTheSame(
        oldItem: EmployeePermissionItem,
        newItem: EmployeePermissionItem
    ): Boolean {
        // Differing runtime classes never match, so a header and a permission with equal titles
        // stay distinct.
        return if (oldItem::class == newItem::class) {
            when (oldItem) {
                is EmployeePermissionItem.Header -> {
                    // The cast can't fail after the class check above.
                    oldItem.title == (newItem as? EmployeePermissionItem.Header)?.title
                }
                is EmployeePermissionItem.Permission -> {
                    oldItem.title == (newItem as? EmployeePermissionItem.Permission)?.title
                }
            }
        } else false
    }

    override fun areContentsTheSame(
        oldItem: EmployeePermissionItem,
        newItem: EmployeePermissionItem
    ): Boolean = oldItem == newItem
}
