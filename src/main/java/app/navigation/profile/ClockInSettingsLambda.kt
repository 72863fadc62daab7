/*
 * Runs one of three unrelated actions when invoked, picked by branch, and casts target to the type
 * that branch needs. A target of the wrong type throws ClassCastException.
 */
package app.navigation.profile

import androidx.lifecycle.viewModelScope
import com.solrolio.viewModel.privacyPolicy.PrivacyPolicyViewModel
import app.privacypolicy.privacyPolicyCoroutine
import app.ui.signalAsync
import com.solrolio.view.fragment.profile.ProfileClockInSettingsFragment
import kotlinx.coroutines.launch

class ClockInSettingsLambda(
    val branch: Int,
    val target: Any,
) : () -> Any {
    /**
     * Branch 0 and the else branch return Unit, and branch 1 returns a message string built from
     * the runnable's toString. Any branch other than 0 or 1 takes the else path.
     */
    override fun invoke(): Any = when (branch) {
        0 -> {
            signalAsync((target as ProfileClockInSettingsFragment).viewModel.alarmSet)
            Unit
        }

        1 -> "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: ${target as Runnable}"
        else -> {
            val viewModel = target as PrivacyPolicyViewModel
            viewModel.viewModelScope.launch(block = privacyPolicyCoroutine(viewModel, null))
            Unit
        }
    }
}
