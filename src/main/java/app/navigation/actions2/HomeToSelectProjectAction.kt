/*
 * Navigation directions from the home host screen to a project picker, carrying a supplier-filter
 * flag and an optional assigned user id.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

/**
 * Both parameters have defaults, so HomeToSelectProjectAction() gives false and null.
 */
class HomeToSelectProjectAction(
    @JvmField val filterOutSuppliers: Boolean = false,
    @JvmField val assignedUserId: String? =null,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("filterOutSuppliers",this@HomeToSelectProjectAction.filterOutSuppliers)
        // A null user id is stored as a null value under the key.
        putString("assignedUserId",this@HomeToSelectProjectAction.assignedUserId)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_selectProjectFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSelectProjectAction

        if (filterOutSuppliers != other.filterOutSuppliers) return false
        if (assignedUserId != other.assignedUserId) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Example: false (1237) and a null id (0) give 31*1237+0 = 38347.
        var result = filterOutSuppliers.hashCode()
        result = 31 * result + (assignedUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSelectProjectFragment(filterOutSuppliers=$filterOutSuppliers, assignedUserId=$assignedUserId)"
    }
}
