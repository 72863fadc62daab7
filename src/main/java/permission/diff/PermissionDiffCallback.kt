package permission.diff

import androidx.recyclerview.widget.DiffUtil

import com.solrolio.entity.recyclerView.permissions.PermissionChickListItem

class PermissionDiffCallback : DiffUtil.ItemCallback<PermissionChickListItem>() {
    override fun areItemsTheSame(
        oldItem: PermissionChickListItem,
        newItem: PermissionChickListItem
    ): Boolean {
        // Rows match by title, so two entries with the same title count as one item.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: PermissionChickListItem,
        newItem: PermissionChickListItem
    ): Boolean {
        // Relies on the item's equals, so any differing field triggers a rebind.
        return oldItem == newItem
    }
}
