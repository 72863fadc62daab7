/*
 * Describes a navigation action carrying an owner name and a punch-in type. Equality and hashing
 * cover both fields, and the values are packed into a Bundle as the action's arguments.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.enums.PunchInType
import java.io.Serializable
import androidx.navigation.NavDirections

class ToConfirmClockInTypeChangeDirections(
    val ownerName: String,
    val punchInType: PunchInType,
) : NavDirections {

    override val actionId: Int get() = 2131362055

    /**
     * ownerName is compared by content, while punchInType is compared by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToConfirmClockInTypeChangeDirections) {
            return false
        }
        val directions = other
        if (ownerName != directions.ownerName) {
            return false
        }
        return punchInType === directions.punchInType
    }

    /**
     * Computes 31 * h(ownerName) + h(punchInType), which matches the fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = ownerName .hashCode()
		result = 31 * result + (punchInType .hashCode())
		return result
    }

	/**
	 * ownerName goes into the Bundle as a plain string. punchInType goes in as Parcelable if it
	 * implements that, else as Serializable. Otherwise the getter throws
	 * UnsupportedOperationException instead of returning a Bundle.
	 */
	override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("ownerName", this.ownerName)

        if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putParcelable("punchInType", this.punchInType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            result.putSerializable("punchInType", this.punchInType as Serializable)
        } else {
            throw UnsupportedOperationException("${PunchInType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionProfileClockInSettingsFragmentToConfirmClockInTypeChangeDialog(ownerName=${ownerName}, punchInType=${punchInType})"    }
}
