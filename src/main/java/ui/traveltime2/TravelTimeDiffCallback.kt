/*
 * Lets DiffUtil treat rows of the same type as one item. Contents count as changed only when
 * isSelected differs, and all other fields are ignored.
 */
package ui.traveltime2

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeDiffCallback() : DiffUtil.ItemCallback<TravelTimeUiEntity>() {

    override fun areItemsTheSame(
        oldItem: TravelTimeUiEntity,
        newItem: TravelTimeUiEntity
    ): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(
        oldItem: TravelTimeUiEntity,
        newItem: TravelTimeUiEntity
    ): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}
