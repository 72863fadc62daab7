/*
 * Tells DiffUtil how to compare ZenmeBexItem entries: items match by type and contents by
 * equality. Whenever isSelected differs it returns the "PAYLOAD_CHECKED" payload; otherwise it
 * returns null.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem

class ZenmeBexDiffCallback : DiffUtil.ItemCallback<ZenmeBexItem>() {
    override fun areItemsTheSame(oldItem: ZenmeBexItem, newItem: ZenmeBexItem): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: ZenmeBexItem, newItem: ZenmeBexItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ZenmeBexItem,
        newItem: ZenmeBexItem
    ): Any? {
        return if (oldItem.isSelected != newItem.isSelected) "PAYLOAD_CHECKED" else null
    }
}
