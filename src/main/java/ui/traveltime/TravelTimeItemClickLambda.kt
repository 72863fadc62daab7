/*
 * Forwards a view click to the holder's onItemClick with the entity bound at creation.
 */
package ui.traveltime

import android.view.View
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeItemClickLambda(
    private val holder: TravelTimeViewHolder,
    val entity : TravelTimeUiEntity
) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.onItemClick(entity)
    }
}
