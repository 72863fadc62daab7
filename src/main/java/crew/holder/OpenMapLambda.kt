/*
 * Function object passing a string to its holder's onEmployeeCallClicked callback.
 */
package crew.holder

class OpenMapLambda(val holder: CrewViewHolder) : (String) -> Unit {
    override fun invoke(value: String) {
        holder.onEmployeeCallClicked(value)
    }
}
