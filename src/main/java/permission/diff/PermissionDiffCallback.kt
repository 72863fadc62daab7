/*
 * Tells DiffUtil how to compare permission check items: rows are matched by title and rebound when
 * the two items are not equal.
 */
package permission.diff

import androidx.recyclerview.widget.DiffUtil

import com.solrolio.entity.recyclerView.permissions.PermissionCheckListItem

class PermissionDiffCallback : DiffUtil.ItemCallback<PermissionCheckListItem>() {
    override fun areItemsTheSame(
        oldItem: PermissionCheckListItem,
        newItem: PermissionCheckListItem
    ): Boolean {
        // Items that share a title are treated as the same row, even if they differ otherwise.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: PermissionCheckListItem,
        newItem: PermissionCheckListItem
    ): Boolean {
        return oldItem == newItem
    }
}
