/*
 * Navigation directions from the home host screen to pay period setup, carrying an optional pay
 * period and a begin date as a Long. The pay period is written as a Parcelable or a Serializable,
 * based on its class.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.PayPeriod
import java.io.Serializable

class HomeToSetupPayPeriodAction(
    @JvmField val payPeriod: PayPeriod? = null,
    @JvmField val payPeriodBeginDate: Long =0,
    ) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
        // The nullable casts let a null pay period through, stored as null under "payPeriod".
        if (Parcelable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            putParcelable("payPeriod",this@HomeToSetupPayPeriodAction.payPeriod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PayPeriod::class.java)) {
            putSerializable("payPeriod",this@HomeToSetupPayPeriodAction.payPeriod as Serializable?)
        }
        putLong("payPeriodBeginDate",this@HomeToSetupPayPeriodAction.payPeriodBeginDate)
    }

    /**
     * Set once when the object is built and kept in a backing field, unlike the getters the other
     * actions use.
     */
    override val actionId: Int = R.id.action_homeHostFragment_to_setupPayPeriodFragment

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToSetupPayPeriodAction

        if (payPeriod != other.payPeriod) return false
        if (payPeriodBeginDate != other.payPeriodBeginDate) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // Long.hashCode folds the high and low 32 bits together. Example: a null pay period (0)
        // and a begin date of 0 (hash 0) give a hash of 0.
        var result = payPeriod?.hashCode() ?: 0
        result = 31 * result + payPeriodBeginDate.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToSetupPayPeriodFragment(payPeriod=$payPeriod, payPeriodBeginDate=$payPeriodBeginDate)"
    }
}
