/*
 * Holds a checklist item binding, with its root as the item view, and the callback that row clicks
 * go to.
 */
package app.timezone.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChecklistItemBinding

class TimeZoneViewHolder(
    val binding: ChecklistItemBinding,
    val onCheckedChange: EmployeeClickListener) :
    RecyclerView.ViewHolder(binding.root)
