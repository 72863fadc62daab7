/*
 * Navigation action for one fixed action id that passes a title resource id and a role array as
 * Bundle arguments under the keys titleResId and roles. Equality and hashing compare the array by
 * its contents, so two actions with the same title and equal roles in the same order count as the
 * same.
 */
package app.invite

import android.os.Bundle
import com.solrolio.R
import android.os.Parcelable
import com.solrolio.entity.role.AssignableUserRole
import androidx.navigation.NavDirections

class InviteToAssignRoleAction(
    val titleResId: Int, val roles: Array<AssignableUserRole>
) : NavDirections {
    override val actionId: Int get() = R.id.action_inviteEmployeeFragment_to_assignRoleBottomSheetDialog

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val result = Bundle()
            result.putInt("titleResId", this.titleResId)
            // The Bundle stores the roles as a Parcelable array, so the receiving side must read
            // them back with the same key and element type.
            result.putParcelableArray("roles", this.roles as Array<out Parcelable>)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is InviteToAssignRoleAction) return false

        if (this.titleResId != other.titleResId) return false
        if (!this.roles.contentEquals(other.roles)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the title id with the array's content hash using a multiplier of 31, which
        // keeps the hash consistent with the content-based equals.
        var result = titleResId.hashCode()
        result = 31 * result + roles.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionInviteEmployeeFragmentToAssignRoleBottomSheetDialog(titleResId=$titleResId, roles=${roles.contentToString()})"
    }
}
