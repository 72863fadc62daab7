/*
 * Function object passing a crew to its holder's delete callback.
 */
package crew.holder

import com.solrolio.entity.crew.Crew

class DeleteCrewLambda(val holder: CrewViewHolder) : (Crew) -> Unit {
    override fun invoke(crew: Crew) {
        holder.onDeleteCrewClicked(crew)
    }
}
