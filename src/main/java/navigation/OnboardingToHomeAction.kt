/*
 * Navigation action from the onboarding container to the home host, carrying one boolean argument
 * in a Bundle.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

public class OnboardingToHomeAction(
  public val firstRunLogic: Boolean = false,
) : NavDirections {
  override val actionId: Int = R.id.action_employee_onboarding_container_fragment_to_home_host_fragment

  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changes made to it never reach the action.
      val result = Bundle()
      result.putBoolean("firstRunLogic", this.firstRunLogic)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is OnboardingToHomeAction) {
      return false
    }
    // actionId is the same for every instance, so equality and hashCode depend only on
    // firstRunLogic.
    return firstRunLogic == other.firstRunLogic
  }

  override fun hashCode(): Int = firstRunLogic.hashCode()

  override fun toString(): String =
    "ActionEmployeeOnboardingContainerFragmentToHomeHostFragment(firstRunLogic=$firstRunLogic)"
}
