/*
 * Function object passing a crew to its holder's expand callback.
 */
package crew.holder

import com.solrolio.entity.crew.Crew

class ExpandCrewLambda(val holder: CrewViewHolder) : (Crew) -> Unit {
    override fun invoke(crew: Crew) {
        holder.onExpandCrewClicked(crew)
    }
}
