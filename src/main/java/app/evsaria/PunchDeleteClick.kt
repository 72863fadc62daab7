/*
 * Click listener that ignores the clicked view and passes its stored punch to the delete-row
 * holder's callback.
 */
package app.evsaria

import android.view.View
import com.solrolio.entity.punch.Punch

class PunchDeleteClick(
  val holder: PunchDeleteViewHolder,
  val punch: Punch) : (View) -> Unit {

  override fun invoke(v: View) {
    holder.onDeleteClicked(punch)
  }
}
