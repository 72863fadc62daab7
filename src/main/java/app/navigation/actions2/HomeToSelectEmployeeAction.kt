/*
 * Navigation directions from the home host screen to an employee picker bottom sheet, carrying an
 * optional array of users.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.user.User

class HomeToSelectEmployeeAction(
    @JvmField val employees: Array<User>? = null,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // putParcelableArray accepts this array only because User is Parcelable. A null array is
        // stored as null.
        putParcelableArray("employees",this@HomeToSelectEmployeeAction.employees)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_selectEmployeeBottomSheetDialog

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSelectEmployeeAction

        // Compares the arrays element by element, and two nulls count as equal. The null-receiver
        // contentHashCode returns 0, so the hash still agrees with equals.
        if (!employees.contentEquals(other.employees)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return employees.contentHashCode()
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSelectEmployeeBottomSheetDialog(employees=${employees.contentToString()})"
    }
}
