/*
 * Describes a navigation action that passes a single punch-in type as its argument. Equality and
 * hashing both depend on that one field.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.enums.PunchInType
import java.io.Serializable
import androidx.navigation.NavDirections

class ToPermissionCheckListDirections(
    val punchInType: PunchInType,
) : NavDirections {

    override val actionId: Int get() = 2131362057

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToPermissionCheckListDirections) {
            return false
        }
        // Two directions are equal only when they hold the same punchInType instance.
        return punchInType === other.punchInType
    }

	/**
	 * Returns a new Bundle on each read, with punchInType stored as Parcelable if possible, else
	 * as Serializable. A type that is neither throws UnsupportedOperationException.
	 */
	override val arguments: Bundle get() {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putParcelable("punchInType", this.punchInType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putSerializable("punchInType", this.punchInType as Serializable)
        } else {
            throw UnsupportedOperationException("${PunchInType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the punchInType hash, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        return punchInType .hashCode()
    }

    override fun toString(): String {
        return "ActionProfileClockInSettingsFragmentToPermissionCheckListFragment(punchInType=${punchInType})"    }
}
