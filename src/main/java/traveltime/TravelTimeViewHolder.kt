/*
 * RecyclerView holder over a RadioRowBinding2 root, keeping its view type and the callback that
 * TravelTimeClickLambda invokes with the clicked entity.
 */
package traveltime

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioRowBinding2
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeViewHolder(
    val viewType: Int,
    val binding: RadioRowBinding2,
    val onItemClick: (TravelTimeUiEntity) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView)
