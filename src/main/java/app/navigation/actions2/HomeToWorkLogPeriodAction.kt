/*
 * Navigation directions from the home host screen to a work log period bottom sheet, carrying a
 * required array of pay period ranges.
 */
package app.navigation.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.workLog.PayPeriodRange

class HomeToWorkLogPeriodAction(@JvmField val payPeriodRanges: Array<PayPeriodRange>)
    : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // putParcelableArray accepts this array only because PayPeriodRange is Parcelable.
        putParcelableArray("payPeriodRanges",this@HomeToWorkLogPeriodAction.payPeriodRanges)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_workLogPeriodBottomSheetDialog

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToWorkLogPeriodAction

        // The ranges are compared element by element, and contentHashCode uses the same elements,
        // so equal actions always share a hash.
        if (!payPeriodRanges.contentEquals(other.payPeriodRanges)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return payPeriodRanges.contentHashCode()
    }

    override fun toString():
            kotlin.String {
        return "ActionHomeHostFragmentToWorkLogPeriodBottomSheetDialog(payPeriodRanges=${payPeriodRanges.contentToString()})"
    }
}
