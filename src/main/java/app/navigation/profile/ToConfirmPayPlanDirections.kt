/*
 * Describes a navigation action that carries an old and a new pay period, both of type PayPeriod,
 * under separate Bundle keys. Equality and hashing cover both fields in their order.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.enums.PayPeriod
import java.io.Serializable
import androidx.navigation.NavDirections

class ToConfirmPayPlanDirections(
    val oldPlanName: PayPeriod,
    val newPlanName: PayPeriod,
) : NavDirections {

    override val actionId: Int get() = 2131362065

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToConfirmPayPlanDirections) {
            return false
        }
        // Each field is checked by reference against its own counterpart, so swapping old and new
        // gives unequal objects unless both hold the same value.
        if (oldPlanName !== other.oldPlanName) {
            return false
        }
        return newPlanName === other.newPlanName
    }

    /**
     * Computes 31 * h(oldPlanName) + h(newPlanName), which stays consistent with the
     * field-by-field check in equals.
     */
    override fun hashCode(): Int {
        var result = oldPlanName .hashCode()
		result = 31 * result + (newPlanName .hashCode())
		return result
    }

	/**
	 * Both keys go through the same type test because both values are PayPeriod. If that test
	 * fails, the first block throws UnsupportedOperationException before newPlanName is written,
	 * and no Bundle is returned.
	 */
	override val arguments: Bundle get() {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putParcelable("oldPlanName", this.oldPlanName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putSerializable("oldPlanName", this.oldPlanName as Serializable)
        } else {
            throw UnsupportedOperationException("${PayPeriod::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putParcelable("newPlanName", this.newPlanName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            result.putSerializable("newPlanName", this.newPlanName as Serializable)
        } else {
            throw UnsupportedOperationException("${PayPeriod::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionProfileCompanyInfoFragmentToConfirmPayPlanDialog(oldPlanName=${oldPlanName}, newPlanName=${newPlanName})"    }
}
