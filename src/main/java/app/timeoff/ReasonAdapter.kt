/*
 * Shows time-off reasons as radio rows in a RecyclerView. ListAdapter diffs submitted lists with
 * TimeOffReasonDiffCallback, and each row reports a tap through the constructor callback.
 */
package app.timeoff

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.binding.RadioItemBinding
import app.diff.TimeOffReasonDiffCallback
import app.reason.ReasonViewHolder
import app.ui.setOnSingleClick

import com.solrolio.entity.timeOffReason.TimeOffReason

class ReasonAdapter(
    /* listener */
    val onReasonSelected: (TimeOffReason) -> Unit
) :
    ListAdapter<TimeOffReason, ReasonViewHolder>(TimeOffReasonDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReasonViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding, onReasonSelected)
    }

    override fun onBindViewHolder(
        holder: ReasonViewHolder,
        position: Int
    ) {
        val reason = currentList[position]
        // показываем причину, её выбор и вешаем обработчик нажатия на строку
        val binding = holder.binding
        binding.radioButton.text = reason.title
        // The checked state comes only from isSelected, so a new selection appears only after a
        // list with updated flags is submitted.
        binding.radioButton.isChecked = reason.isSelected
        // The listener is set again on every bind, so a recycled row reports the reason currently
        // bound to it.
        binding.root.setOnSingleClick { holder.onReasonSelected(reason) }
    }
}
