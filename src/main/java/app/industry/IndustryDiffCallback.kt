/*
 * Tells RecyclerView's DiffUtil how to compare industry rows: two rows are the same item when
 * their industry names match, and their contents also require equal checked flags.
 */
package app.industry

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.industry.IndustryAdapterWrapper

object IndustryDiffCallback : DiffUtil.ItemCallback<IndustryAdapterWrapper>() {
    override fun areContentsTheSame(oldItem: IndustryAdapterWrapper, newItem: IndustryAdapterWrapper): Boolean {
        // If only the checked flag changes, the row keeps its identity but counts as changed, so
        // it is rebound in place instead of being removed and re-added.
        return oldItem.isChecked == newItem.isChecked && oldItem.industry.name == newItem.industry.name
    }

    override fun areItemsTheSame(oldItem: IndustryAdapterWrapper, newItem: IndustryAdapterWrapper): Boolean {
        return oldItem.industry.name == newItem.industry.name
    }
}
