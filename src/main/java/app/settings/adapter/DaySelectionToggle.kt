/*
 * Click handler that flips the day icon's selected state and writes the same new value into the
 * DayItem, so the view and the model stay matched.
 */
package app.settings.adapter

import android.view.View
import com.solrolio.entity.repeat.DayItem

/**
 * Toggles the selection state of a day.
 */

class DaySelectionToggle(
    val holder: DayViewHolder,
    val item: DayItem
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The new state comes from the icon, not the item, so a selected icon becomes unselected
        // and the item follows.
        val newState = !holder.binding.icon.isSelected
        holder.binding.icon.isSelected = newState
        item.isSelected = newState
    }
}
