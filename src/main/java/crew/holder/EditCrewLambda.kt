/*
 * Function object passing a crew to its holder's edit callback.
 */
package crew.holder

import com.solrolio.entity.crew.Crew

class EditCrewLambda(val holder: CrewViewHolder) : (Crew) -> Unit {
    override fun invoke(crew: Crew) {
        holder.onEditCrewClicked(crew)
    }
}
