/*
 * ViewHolder wrapping an IconBadgeItemBinding's root, holding that binding and the reminder item
 * click callback.
 */
package app.ui.reminder

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconBadgeItemBinding

class TimeReminderViewHolder(
    val binding: IconBadgeItemBinding,
    val onTimeReminderItemClick: EnabledObserver,
) : RecyclerView.ViewHolder(binding.root)
