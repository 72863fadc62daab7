/*
 * Click listener that ignores the clicked view and passes its stored punch to the map preview
 * holder's callback.
 */
package app.evsaria

import android.view.View
import com.solrolio.entity.punch.Punch

class SoldaTraClick(
  val holder: MapPreviewViewHolder,
  val punch: Punch) : (View) -> Unit {

  override fun invoke(v: View) {
    holder.onMapClicked(punch)
  }
}
