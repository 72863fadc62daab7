/*
 * Click listener that ignores the clicked view and passes its stored punch to the edit-time
 * callback.
 */
package app.evsaria

import android.view.View
import com.solrolio.entity.punch.Punch

class EditTimeClick(
  val holder: PunchViewHolder,
  val punch: Punch) : (View) -> Unit {

  override fun invoke(v: View) {
    holder.onEditTimeClicked(punch)
  }
}
