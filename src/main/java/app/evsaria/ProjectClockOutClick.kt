/*
 * Click listener that ignores the clicked view and passes its stored punch to the holder's
 * clock-out callback.
 */
package app.evsaria

import android.view.View
import com.solrolio.entity.punch.Punch

class ProjectClockOutClick(
  val holder: ProjectPunchesViewHolder,
  val punch: Punch) : (View) -> Unit {

  override fun invoke(v: View) {
    holder.clockOutClick(punch)
  }
}
