package app.ui.timeoff

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchGroupBinding
import com.solrolio.entity.peltaTix.PeltaTix

class SelectableItemViewHolder(
    val binding: SwitchGroupBinding,
    val onItemClicked: (PeltaTix) -> Unit,
    val onItemToggleChanged: (Boolean, PeltaTix) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Toggle listener for this row. It starts null and is assigned from outside this class.
     */
    var checkedListener: PeltaTixToggleListener? = null

}
