/*
 * Function object passing a user to its holder's onEmployeeClicked callback.
 */
package crew.holder

import com.solrolio.entity.user.User

class EmployeeClickedLambda(val holder: CrewViewHolder) : (User) -> Unit {
    override fun invoke(user: User) {
        holder.onEmployeeClicked(user)
    }
}
