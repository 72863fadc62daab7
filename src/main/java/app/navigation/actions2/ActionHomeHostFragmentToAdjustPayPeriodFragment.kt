/*
 * Describes the navigation from the home host screen to the pay-period adjustment screen, carrying
 * one required screenViewType. Each read of arguments builds a new Bundle holding that value under
 * the key screenViewType.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import java.io.Serializable

internal data class ActionHomeHostFragmentToAdjustPayPeriodFragment(
    val screenViewType: AdjustPayPeriodScreenViewType
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_homeHostFragment_to_adjustPayPeriodFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // An enum that doesn't implement Parcelable is stored with putSerializable. A type
            // that is neither Parcelable nor Serializable makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(AdjustPayPeriodScreenViewType::class.java)) {
                result.putParcelable("screenViewType", this.screenViewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AdjustPayPeriodScreenViewType::class.java)) {
                result.putSerializable("screenViewType", this.screenViewType as Serializable)
            } else {
                throw UnsupportedOperationException(AdjustPayPeriodScreenViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
