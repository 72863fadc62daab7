/*
 * Turns each emitted network state into view model UI state, and does nothing while no user is
 * logged in. collectNetworkState feeds it from networkStateProvider.
 */
package app.clockin2

import com.solrolio.R
import com.solrolio.enums.NetworkState
import kotlinx.coroutines.flow.FlowCollector

// Reacts to each network state while a user is logged in.
class NetworkStateHandler(private val viewModel: MainActivityViewModel) : FlowCollector<NetworkState> {

    override suspend fun emit(value: NetworkState) {
        // This is checked on every emission, so states that arrive after logout change nothing.
        if (!viewModel.appPreferences.isLoggedIn()) return
        when (value) {
            NetworkState.ONLINE -> {
                viewModel.socketIoManager.logEvent("networkSF")
                viewModel.loadingState4.value = false
                // Offline punches are synced only on ONLINE, after the loading flag is cleared.
                viewModel.syncOfflinePunches()
            }
            NetworkState.OFFLINE -> {
                viewModel.badgeCountState.value = R.string.no_connection
                viewModel.loadingState4.value = true
            }
            // This matches OFFLINE but shows a different message and also posts to the event bus.
            NetworkState.SLOW_CONNECTION -> {
                viewModel.badgeCountState.value = R.string.bad_connection
                viewModel.loadingState4.value = true
                viewModel.appEventBus.postEvent("MainViewModel")
            }
        }
    }
}
