/*
 * Click handler that forwards its bound entity to the holder's `onItemClick`, ignoring the view.
 */
package traveltime

import android.view.View
import com.solrolio.entity.travelTime.TravelTimeUiEntity

class TravelTimeClickLambda(
    val holder: TravelTimeViewHolder,
    val entity: TravelTimeUiEntity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onItemClick(entity)
    }
}
