package app.reason

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding

/**
 * Keeps the row binding and the selection listener together for each recycled row.
 */
class ReasonViewHolder(
    val binding: RadioItemBinding,
    val onReasonSelected: ReasonSelectionListener,
) : RecyclerView.ViewHolder(binding.root)
