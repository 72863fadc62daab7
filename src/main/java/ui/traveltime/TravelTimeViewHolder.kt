/*
 * Holds a radio card binding, rooted at its card view, plus the callback that item clicks invoke.
 */
package ui.traveltime

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioCardBinding2
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeViewHolder(
    val binding: RadioCardBinding2,
    val onItemClick: (TravelTimeUiEntity) -> Unit
) : RecyclerView.ViewHolder(binding.card)
