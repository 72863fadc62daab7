package app.timeclock

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the hub's map in its map fragment, with the saved map type; a screen without a map
 * fragment gets no map. The third argument is the coroutine's continuation slot, always null.
 */
class MapSetupCoroutine(
    val viewModel: ClockInOutViewModel,
    val mapFragment: Fragment?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mapFragment?.let { syncProject(viewModel, it) }
    }
}
