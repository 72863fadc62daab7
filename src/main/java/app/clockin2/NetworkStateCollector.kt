package app.clockin2

// Collects network state changes for the view model.
suspend fun MainActivityViewModel.collectNetworkState() {
    // Suspends until networkStates completes; each state goes to NetworkStateHandler.
    networkStateProvider.networkStates.collect(NetworkStateHandler(this))
}
