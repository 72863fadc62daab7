/*
 * Click handler that ignores the clicked view and passes the bound role's UserRole to the holder's
 * onRoleClicked callback.
 */
package app.role

import android.view.View

import com.solrolio.entity.role.AssignableUserRole

class RoleClickAction(
    private val holder: RoleViewHolder,
    private val role: AssignableUserRole
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onRoleClicked(role.role)
    }
}
