/*
 * Navigation directions from the home host screen to the SoldaTra screen, carrying arrays of
 * punches and users, a selected position and an edit flag. Both arrays are required, non-null and
 * compared by content.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User

class HomeToSoldaTraAction(
    @JvmField val punches: Array<Punch>,
    @JvmField val employees: Array<User>,
    @JvmField val selectPosition: Int,
    @JvmField val isEditAvailable: Boolean,
    ) : NavDirections {
    /**
     * putParcelableArray accepts these arrays only because Punch and User are Parcelable. Bundle
     * keys have no order, so the order of the puts does not matter.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelableArray("punches",this@HomeToSoldaTraAction.punches)
        putInt("selectPosition",this@HomeToSoldaTraAction.selectPosition)
        putParcelableArray("employees",this@HomeToSoldaTraAction.employees)
        putBoolean("isEditAvailable",this@HomeToSoldaTraAction.isEditAvailable)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_soldaTraFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSoldaTraAction

        // Arrays are compared element by element, so separately built arrays with the same items
        // count as equal.
        if (!punches.contentEquals(other.punches)) return false
        if (!employees.contentEquals(other.employees)) return false
        if (selectPosition != other.selectPosition) return false
        if (isEditAvailable != other.isEditAvailable) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Example: two empty arrays (content hash 1 each), selectPosition 2 and false (1237) give
        // 31*1+1 = 32, then 31*32+2 = 994, then 31*994+1237 = 32051.
        var result = punches.contentHashCode()
        result = 31 * result + employees.contentHashCode()
        result = 31 * result + selectPosition
        result = 31 * result + isEditAvailable.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSoldaTraFragment(punches=${punches.contentToString()}, employees=${employees.contentToString()}, selectPosition=$selectPosition, isEditAvailable=$isEditAvailable)"
    }
}
