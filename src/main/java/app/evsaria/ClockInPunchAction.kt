/*
 * Deferred action that calls the holder's clock-in callback with one fixed punch.
 */
package app.evsaria

import com.solrolio.entity.punch.Punch

class ClockInPunchAction(
  val holder: PunchViewHolder,
  val punch: Punch) : () -> Unit {

  override fun invoke() {
    holder.onClockInClicked(punch)
  }
}
