/*
 * Tells DiffUtil how notification rows map between list versions.
 */
package ui.notification

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.notifications.NotificationListItem

/**
 * Compares notification list rows.
 */
class NotificationListItemDiffCallback : DiffUtil.ItemCallback<NotificationListItem>() {
    /**
     * Matching by id lets a changed row be updated in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean {
        val old = oldItem
        val new = newItem
        return old.id == new.id
    }
    /**
     * Uses equals, so the row rebinds when any compared field differs.
     */
    override fun areContentsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean {
        val old = oldItem
        val new = newItem
        return old == new
    }
}
