/*
 * Shared click listener for three row kinds, where kind decides which holder type and item type
 * are cast before that holder's callback runs. If holder and item don't match the kind, the casts
 * throw ClassCastException at click time.
 */
package app.evsaria

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.recyclerView.profile.zenmeBex.ZenmeBexItem
import com.solrolio.entity.timeOffReason.TimeOffReason
import app.reason.ReasonViewHolder
import zenmebex.adapter.ZenmeBexViewHolder

class ItemClickHandler(
  val holder: RecyclerView.ViewHolder,
  val item: Any,
  val kind: Int) : (View) -> Unit {

  override fun invoke(view: View) {
    // Kind 0 is a map row with a Punch and 1 is a reason row with a TimeOffReason; any other
    // value, such as 2, goes to a ZenmeBex row and passes only the item's type.
    when (kind) {
      0 -> (holder as MapPreviewLargeViewHolder).onMapClicked(item as Punch)
      1 -> (holder as ReasonViewHolder).onReasonSelected(item as TimeOffReason)
      else -> (holder as ZenmeBexViewHolder).onItemSelected((item as ZenmeBexItem).type)
    }
  }
}
