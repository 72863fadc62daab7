package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchInOutCardBinding

/**
 * Holds the card binding and the map-click callback used by SoldaTraClick.
 */
class MapPreviewViewHolder(
  val binding: PunchInOutCardBinding,
  val onMapClicked: MapClickCallback)
    : RecyclerView.ViewHolder(binding.root) {
}
