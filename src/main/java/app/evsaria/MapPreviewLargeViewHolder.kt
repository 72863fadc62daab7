/*
 * Row holder for the larger punch summary, carrying the map callback that ItemClickHandler kind 0
 * calls.
 */
package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.PunchInOutSummaryBinding

class MapPreviewLargeViewHolder(
  val binding: PunchInOutSummaryBinding,
  val onMapClicked: MapClickCallback)
    : RecyclerView.ViewHolder(binding.root) {

}
