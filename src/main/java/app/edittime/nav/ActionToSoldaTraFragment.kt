/*
 * Navigation directions to the SoldaTra destination that carry the punch and employee arrays.
 * selectPosition is always 0 and isEditAvailable is always false; both are written into the Bundle
 * but are not held as properties. The arrays are stored as Parcelable arrays, so their element
 * types must implement Parcelable for the array casts to succeed.
 */
package app.edittime.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User

class ActionToSoldaTraFragment(
    public val punches: Array<Punch>,
    public val employees: Array<out User>
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionToSoldaTraFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("punches", this.punches as Array<out Parcelable>)
            result.putInt("selectPosition", 0)
            result.putParcelableArray("employees", this.employees as Array<out
                    Parcelable>)
            result.putBoolean("isEditAvailable", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionToSoldaTraFragment

        // Only the two arrays can differ, and they are compared element by element.
        if (!punches.contentEquals(other.punches)) return false
        if (!employees.contentEquals(other.employees)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = punches.contentHashCode()
        result = 31 * result + employees.contentHashCode()
        // Folds in the fixed selectPosition of 0 and isEditAvailable of false, so the hash covers
        // the same four values that toString shows.
        result = 31 * result + 0
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEditTimeFragmentToSoldaTraFragment(punches=${punches.contentToString()}, employees=${employees.contentToString()}, selectPosition=0, isEditAvailable=false)"
    }
}
