package app.projects

import kotlinx.coroutines.delay

suspend fun PollUntilReadyLambda(viewModel: ProjectListViewModel, reloadCount: Int) {
    // This checks every 10 ms and posts reloadCount only once hasPendingRefresh is true.
    while (!viewModel.hasPendingRefresh) {
        delay(10L)
    }
    viewModel.countLiveData.postValue(reloadCount)
    // Keeps polling until the surrounding scope is cancelled.
    while (true) {
        delay(10L)
    }
}
