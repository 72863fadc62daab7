package zenmebex.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioRowBinding
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem

class ZenmeBexViewHolder(
    val binding: RadioRowBinding,
    val onOptionSelected: ReasonSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun updateSelection(item: ZenmeBexItem?) {
        // A null item and an unselected item both get the default background, so a recycled row
        // never keeps the selected look.
        binding.root.setBackgroundResource(if (item != null && item.isSelected) R.drawable.radio_button_selected else R.drawable.radio_button_default)
    }
}
