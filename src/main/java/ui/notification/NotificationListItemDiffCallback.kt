package ui.notification

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.notifications.NotificationListItem

/**
 * Both items must be NotificationListItem; any other type throws ClassCastException.
 */
class NotificationListItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as NotificationListItem
        val new = newItem as NotificationListItem
        // Items are the same row when their ids match, even if other fields differ.
        return old.id == new.id
    }
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as NotificationListItem
        val new = newItem as NotificationListItem
        // Content is compared with equals, so any changed field triggers a rebind.
        return old == new
    }
}
