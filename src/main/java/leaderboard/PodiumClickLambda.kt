/*
 * Runs a one-argument callback chosen by `kind`. Kind 0 casts `target` to LeaderboardPodiumView
 * and reports the user at `leaderboards[2]`, ignoring the argument. Any other kind casts `target`
 * to DashboardViewModel and launches PunchInTypeLoadCoroutine on its scope.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import com.solrolio.view.customView.leaderboardPodium.LeaderboardPodiumView
import kotlinx.coroutines.launch
import app.home.DashboardViewModel
import app.home.PunchInTypeLoadCoroutine

class PodiumClickLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val view = target as LeaderboardPodiumView
                view.onEmployeeClicked(view.leaderboards[2].userId)
            }

            else -> {
                // The argument must be a non-null Boolean here, or the cast throws.
                val isClockIn = arg as Boolean
                val vm = target as DashboardViewModel
                vm.viewModelScope.launch(block = PunchInTypeLoadCoroutine(isClockIn, vm, null))
            }
        }
    }
}
