/*
 * Function object passing a user to its holder's onEmployeeRemoved callback.
 */
package crew.holder

import com.solrolio.entity.user.User

class EmployeeRemovedLambda(val holder: CrewViewHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.onEmployeeRemoved(user)
    }
}
