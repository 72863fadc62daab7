/*
 * Click listener that ignores the clicked view and hands its stored overlap entity to the holder's
 * delete callback.
 */
package app.evsaria

import android.view.View
import com.solrolio.entity.punch.PunchOverlapUiEntity

class OverlapDeleteClick(
        val holder: OverlapViewHolder,
        val entity: PunchOverlapUiEntity) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.onDeleteClicked(entity)
    }
}
