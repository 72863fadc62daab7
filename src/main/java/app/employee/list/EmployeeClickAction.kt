/*
 * Acts as a click listener function that ignores the clicked View and forwards its captured user
 * to the view holder's onCardClicked callback.
 */
package app.employee.list

import android.view.View
import com.solrolio.entity.user.User

/**
 * Captures one user per bind, so every click reports the user of the card it was built for.
 */
internal class EmployeeClickAction(
    private val owner: PayrollViewHolder,
    private val user: User
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.onCardClicked.invoke(user)
    }

}
