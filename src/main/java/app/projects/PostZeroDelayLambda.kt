/*
 * After 25 ms, posts zero to the view model's reload event.
 */
package app.projects

import kotlinx.coroutines.delay

suspend fun PostZeroDelayLambda(viewModel: ProjectListViewModel) {
    delay(25L)
    viewModel.reloadEvent.postValue(0)
}
