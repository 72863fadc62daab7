/*
 * Tells a RecyclerView adapter's diffing which crew rows are the same entry, matched by id, and
 * whether a kept row must be redrawn.
 */
package app.ui.crew

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.crew.Crew

class CrewDiffCallback : DiffUtil.ItemCallback<Crew>() {
  override fun areItemsTheSame(oldItem: Crew, newItem: Crew): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: Crew, newItem: Crew): Boolean {
    // isExpanded is compared too, so expanding or collapsing a row alone makes it rebind.
    return oldItem.name == newItem.name &&
        oldItem.companyId == newItem.companyId &&
        oldItem.users == newItem.users &&
        oldItem.isExpanded == newItem.isExpanded &&
        oldItem.createdAt == newItem.createdAt &&
        oldItem.updatedAt == newItem.updatedAt
  }
}
