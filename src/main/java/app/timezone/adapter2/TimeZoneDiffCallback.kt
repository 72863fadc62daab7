/*
 * Lets DiffUtil match time zones by id and redraw a matched row only when the items are not equal.
 */
package app.timezone.adapter2

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.timezone.TimeZone

class TimeZoneDiffCallback : DiffUtil.ItemCallback<TimeZone>() {

    override fun areItemsTheSame(oldItem: TimeZone, newItem: TimeZone) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TimeZone, newItem: TimeZone) =
        oldItem == newItem
}
