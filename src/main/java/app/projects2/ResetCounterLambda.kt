package app.projects2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets scrollEvent back to 0 after a 50 ms suspending delay, without blocking the calling thread.
 */
internal class ResetCounterLambda(
    private val viewModel: ProjectsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        viewModel.scrollEvent.value = 0
    }

}
