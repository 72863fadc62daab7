package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import app.geofence.MapController
import app.map.MapMarker
import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.launch

// Either launches loadProfile with the update flag, or runs a marker through the controller's marker filter.
class PunchUpdateHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // For kind 0, p1 must be a Punch and the target a EvsaRiaViewModel; otherwise they must
        // be a MapMarker and a MapController.
        return when (kind) {
            0 -> {
                val punch = p1 as Punch
                val viewModel = target as EvsaRiaViewModel
                val resolvedUser = viewModel.user
                // Without a user, nothing is launched.
                if (resolvedUser != null) {
                    viewModel.viewModelScope.launch { loadProfile(resolvedUser, punch, viewModel, update = true) }
                }
                // Kind 0 yields Unit; the other kind returns what markerFilter returns.
                Unit
            }
            else -> {
                // Forwards the marker into the shared marker filter callback.
                val marker = p1 as MapMarker
                (target as MapController).markerFilter(marker)
            }
        }
    }
}
