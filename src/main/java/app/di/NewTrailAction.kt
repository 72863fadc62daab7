/*
 * Requests the new trail destination with a NewTrailFlowType that defaults to DEFAULT. That value
 * is the only argument and the only input to equals and hashCode.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.enums.NewTrailFlowType
import java.io.Serializable

class NewTrailAction(
  val navigationFlow: NewTrailFlowType = NewTrailFlowType.DEFAULT
): NavDirections {
  override val actionId: Int = R.id.action_toNewTrailFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewTrailAction) return false
    if (navigationFlow != other.navigationFlow) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The flow type is written as Parcelable if its class implements that, otherwise as
      // Serializable. If it is neither, "navigationFlow" is missing from the bundle and no error
      // is raised.
      if (Parcelable::class.java.isAssignableFrom(NewTrailFlowType::class.java)) {
        result.putParcelable("navigationFlow", navigationFlow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NewTrailFlowType::class.java)) {
        result.putSerializable("navigationFlow", navigationFlow as Serializable)
      }
      return result
    }

  override fun hashCode(): Int {
    var result = navigationFlow.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionToNewTrailFragment(navigationFlow=$navigationFlow)"
}
