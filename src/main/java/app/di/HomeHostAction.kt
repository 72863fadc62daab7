/*
 * Navigates to the home host destination with a single Boolean, firstRunLogic, which defaults to
 * false. It is the only input to arguments, equals and hashCode, so hashCode is 1231 when it is
 * true and 1237 when it is false.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class HomeHostAction(
  val firstRunLogic: Boolean = false
): NavDirections {
  override val actionId: Int = R.id.action_navigateHomeHostFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeHostAction) return false
    if (firstRunLogic != other.firstRunLogic) return false
    return true
  }

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("firstRunLogic", firstRunLogic)
      return result
    }

  override fun hashCode(): Int {
    var result = firstRunLogic.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionNavigateHomeHostFragment(firstRunLogic=$firstRunLogic)"
}
