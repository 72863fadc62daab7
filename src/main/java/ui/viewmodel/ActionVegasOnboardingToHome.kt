package ui.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation directions from the Vegas onboarding container to the home host, bundling its arguments.
 */
data class ActionVegasOnboardingToHome(
  val firstRunLogic: Boolean = false
) : NavDirections {
  override val actionId: Int = com.solrolio.R.id.action_vegasOnboarding_to_home

  /**
   * Builds a fresh Bundle on every read, so changing one returned bundle never alters later reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key must stay "firstRunLogic" for the destination to find the argument.
      result.putBoolean("firstRunLogic", this.firstRunLogic)
      return result
    }

  override fun toString() =
    "ActionVegasOnboardingContainerFragmentToHomeHostFragment(firstRunLogic=$firstRunLogic)"
}
