/*
 * Clears the offline warning when the network is ONLINE and ignores every other state, so this
 * collector never turns the warning on.
 */
package app.home

import com.solrolio.enums.NetworkState
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStateCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        when (value) {
            NetworkState.ONLINE -> viewModel.offlineWarningEvent.value = false
            else -> {}
        }
    }
}
