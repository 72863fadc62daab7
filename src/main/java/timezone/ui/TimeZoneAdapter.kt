/*
 * Shows time zones as checklist rows in a RecyclerView. Each row shows the zone id and a checkbox
 * that reflects isSelected. TimeZoneDiffCallback decides which rows rebind when submitList gets a
 * new list. Row clicks go through a TimeZoneClickListener built for each bind, and every holder
 * also receives the adapter's onCheckedChange.
 */
package timezone.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ChecklistItemBinding
import app.timezone.adapter.EmployeeClickListener
import app.timezone.adapter.TimeZoneClickListener
import app.timezone.adapter.TimeZoneViewHolder
import app.timezone.adapter2.TimeZoneDiffCallback
import com.solrolio.entity.timezone.TimeZone

class TimeZoneAdapter(
    val onCheckedChange: EmployeeClickListener
) : ListAdapter<TimeZone, TimeZoneViewHolder>(
    TimeZoneDiffCallback()
) {

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        val model: TimeZone = getItem(position)
        holder.binding.apply {
            labelText.text = model.id
            checkBox.isChecked = model.isSelected
            // A fresh listener is built on every bind, so it holds the holder and model for this
            // position rather than a stale recycled one.
            root.setOnClickListener(
                TimeZoneClickListener(
                    holder,
                    model
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return TimeZoneViewHolder(
            binding = ChecklistItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onCheckedChange
        )
    }

}
