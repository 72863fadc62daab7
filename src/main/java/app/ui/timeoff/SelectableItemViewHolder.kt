/*
 * View holder for a time-off policy row that keeps its binding and the click and toggle callbacks
 * its listeners call.
 */
package app.ui.timeoff

import androidx.recyclerview.widget.RecyclerView
import com.solrolio.databinding.ItemTimeOffPolicyBinding
import com.solrolio.entity.peltaTix.PeltaTix

class SelectableItemViewHolder(
    val binding: ItemTimeOffPolicyBinding,
    val onItemClicked: (PeltaTix) -> Unit,
    val onItemToggleChanged: (Boolean, PeltaTix) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as null and holds a PeltaTixToggleListener once one is assigned.
     */
    var checkedChangeListener: PeltaTixToggleListener? = null

}
