/*
 * Navigation action from project details to the pay-period adjustment screen, carrying a single
 * screenViewType whose hash is also the action's hash.
 */
package app.navigation.project

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import java.io.Serializable

class ActionProjectDetailsFragmentToAdjustPayPeriodFragment(
  val screenViewType: AdjustPayPeriodScreenViewType
) : NavDirections {
  override val actionId = R.id.action_projectDetailsFragment_to_adjustPayPeriodFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectDetailsFragmentToAdjustPayPeriodFragment) return false
    if (screenViewType != other.screenViewType) return false
    return true
  }

  override fun hashCode(): Int = screenViewType.hashCode()

  override fun toString() =
    "ActionProjectDetailsFragmentToAdjustPayPeriodFragment(screenViewType=$screenViewType)"

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type is stored as Parcelable if its class implements Parcelable, else as Serializable.
      // The class check gives the same result on every call, so a type that is neither makes every
      // read of arguments throw rather than dropping the key.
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
