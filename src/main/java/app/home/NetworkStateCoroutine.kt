/*
 * Suspends while it collects the view model's network-state flow through NetworkStateCollector.
 */
package app.home

class NetworkStateCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.networkStateProvider.networkStateFlow.collect(NetworkStateCollector(viewModel))
    }
}
