/*
 * Runs one of three no-argument actions chosen by switchId, casting receiver per branch. Branch 0
 * marks the home host's view model as back online. Branch 1 shows loading on the dashboard and
 * starts a link load, and any other id starts project creation from the notifications view model.
 */
package app.navigation.actions2

import androidx.lifecycle.viewModelScope
import com.solrolio.enums.project.ProjectScreenScenario
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import app.home.DashboardViewModel
import app.home.linkLoadCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.notifications.NotificationsViewModel
import app.ui.signalAsync
import app.viewmodel2.createPunchNavArgs

// Shared body of several no-argument callbacks, picked by switchId.
internal class HomeHostProjectLambda(
    private val receiver: Any,
    private val `switchId`: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (`switchId`) {
            0 -> {
                val fragment = receiver as HomeHostFragment
                val viewModel = fragment.viewModel
                // This is the counterpart of branch 0 in HomeHostAddLambda, which sets the state
                // to true. Together the two keep isOffline and connectionChanged in step.
                val offline = false
                val offlineState = viewModel.isOffline
                // Only publish and signal when the offline state actually changes.
                if (offline != offlineState.value) {
                    offlineState.value = offline
                    viewModel.connectionChanged.signalAsync()
                }}
            1 -> {
                val viewModel = receiver as DashboardViewModel
                // showLoading runs synchronously before the coroutine starts. Because the load
                // runs in viewModelScope, it is cancelled if the view model is cleared.
                viewModel.showLoading()
                viewModel.viewModelScope.launch { linkLoadCoroutine(viewModel) }}
            else -> {
                val viewModel = receiver as NotificationsViewModel
                // The false first argument and the CREATE_PROJECT scenario are handed to
                // createPunchNavArgs, which builds the directions to navigate to.
                viewModel.navigateTo(createPunchNavArgs(false, scenario = ProjectScreenScenario.CREATE_PROJECT))}
        }
        return Unit
    }
}
