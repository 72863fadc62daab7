/*
 * Row holder for an overlapping punch, keeping the delete callback that OverlapDeleteClick calls
 * with the row's entity.
 */
package app.evsaria

import androidx.recyclerview.widget.RecyclerView
import app.binding.OverlapPunchBinding
import com.solrolio.entity.punch.PunchOverlapUiEntity

class OverlapViewHolder(
        val binding: OverlapPunchBinding,
        val onDeleteClicked: (PunchOverlapUiEntity) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {
}
