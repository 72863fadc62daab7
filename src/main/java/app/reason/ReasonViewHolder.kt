/*
 * Binds one radio-item row for a time-off reason and holds the selection callback.
 */
package app.reason

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import com.solrolio.entity.timeOffReason.TimeOffReason

class ReasonViewHolder(
    val binding: RadioItemBinding,
    val onReasonSelected: (TimeOffReason) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
