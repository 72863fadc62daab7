/*
 * Navigation directions to the assigned-project picker that pass one user id as the string
 * argument "userId"; a new Bundle is built on each read, and equality and hashing depend on that
 * id alone.
 */
package app.edittime.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class ActionToSelectAssignedProjectFragment(
    public val userId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToSelectAssignedProjectFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the name the destination reads. The value is not checked for
            // emptiness.
            result.putString("userId", this.userId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToSelectAssignedProjectFragment

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "ActionEditTimeFragmentToSelectAssignedProjectFragment(userId=$userId)"
    }
}
