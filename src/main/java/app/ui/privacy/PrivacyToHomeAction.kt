/*
 * Navigation action from the privacy policy screen to the home host fragment, carrying
 * firstRunLogic in its argument Bundle.
 */
package app.ui.privacy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class ActionPrivacyPolicyToHomeHostFragment(
    val firstRunLogic: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_privacy_policy_to_home_host_fragment

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("firstRunLogic", this.firstRunLogic)
            return result
        }
}
