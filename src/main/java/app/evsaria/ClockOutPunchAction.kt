/*
 * Deferred action that calls the holder's clock-out callback with one fixed punch.
 */
package app.evsaria

import com.solrolio.entity.punch.Punch

class ClockOutPunchAction(
  val holder: PunchViewHolder,
  val punch: Punch) : () -> Unit {

  override fun invoke() {
    holder.onClockOutClicked(punch)
  }
}
