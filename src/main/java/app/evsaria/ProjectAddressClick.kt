/*
 * Click listener that sends its stored address string to the project-address callback.
 */
package app.evsaria

import android.view.View

class ProjectAddressClick(
  val holder: PunchViewHolder,
  val address: String) : (View) -> Unit {

  override fun invoke(v: View) {
    holder.onProjectAddressClicked(address)
  }
}
