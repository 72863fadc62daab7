/*
 * Navigation directions from the onboarding container to the home host that carry one boolean
 * argument.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class OnboardingToHomeAction(
        val firstRunLogic: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_onboarding_container_fragment_to_home_host_fragment

    /**
     * A new Bundle is built on each read under the key firstRunLogic, which the destination must
     * read with that same key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("firstRunLogic", this.firstRunLogic)
            return result
        }

    override fun toString(): String =
            "ActionOnboardingContainerFragmentToHomeHostFragment(firstRunLogic=" + firstRunLogic + ")"
}
