/*
 * A notification row holder. A binder stores the current item in notification, and a single-click
 * on the row reports the adapter position together with that item.
 */
package app.notifications.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNotificationBinding
import app.ui.setOnSingleClick
import com.solrolio.entity.notifications.NotificationListItem
import app.core.DateTimeHelper
import app.util.DateTimeUtilsDelegate

class NotificationViewHolder(
    val binding: ItemNotificationBinding,
    val onItemClick: (Int, NotificationListItem.Notification) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)
    /**
     * Stays null until a binder assigns it; clicks while it is null are ignored.
     */
    var notification: NotificationListItem.Notification? = null

    init {
        binding.root.setOnSingleClick {
            notification?.let {
                // The position is read when the click happens, not when the item was stored, so it
                // reflects the current adapter state.
                onItemClick(bindingAdapterPosition, it)
            }
        }
    }
}
