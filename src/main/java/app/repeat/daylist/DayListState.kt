package app.repeat.daylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding2
import app.settings.adapter.DaySelectionToggle
import app.settings.adapter.DayViewHolder
import app.ui.setOnSingleClick
import com.solrolio.entity.repeat.DayItem

/**
 * The day list of the repeat-days picker: one row per [DayItem], its check icon selected when the
 * day is. Tapping a row flips the item's selection, so [items] always holds the current choice.
 */
class DayListState(val items: List<DayItem>) : RecyclerView.Adapter<DayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = items[position]
        holder.binding.text.text = item.dayText
        holder.binding.icon.isSelected = item.isSelected
        holder.binding.root.setOnSingleClick(DaySelectionToggle(holder, item))
    }
}
