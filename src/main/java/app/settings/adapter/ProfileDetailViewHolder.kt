/*
 * Holds a SummaryRowBinding and uses its root as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryRowBinding

class ProfileDetailViewHolder(val binding: SummaryRowBinding) : RecyclerView.ViewHolder(binding.root)
