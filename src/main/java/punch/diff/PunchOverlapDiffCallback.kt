/*
 * Overlap rows match by their original punch's id and count as unchanged only when the whole
 * entities compare equal.
 */
package punch.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.punch.PunchOverlapUiEntity

class PunchOverlapDiffCallback : DiffUtil.ItemCallback<PunchOverlapUiEntity>() {

    override fun areItemsTheSame(
        oldItem: PunchOverlapUiEntity,
        newItem: PunchOverlapUiEntity
    ): Boolean {
        return oldItem.original.id == newItem.original.id
    }

    override fun areContentsTheSame(
        oldItem: PunchOverlapUiEntity,
        newItem: PunchOverlapUiEntity
    ): Boolean {
        // Uses the entity's own equals, so its definition decides which changes cause a redraw.
        return oldItem == newItem
    }
}
