/*
 * Function object passing a punch to its holder's onOpenMapClicked callback.
 */
package crew.holder

import com.solrolio.entity.punch.Punch

class PunchClickedLambda(val holder: CrewViewHolder) : (Punch) -> Unit {
    override fun invoke(punch: Punch) {
        holder.onOpenMapClicked(punch)
    }
}
