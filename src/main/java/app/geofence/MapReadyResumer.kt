package app.geofence

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** MapReadyResumer resumes a suspended coroutine with the GoogleMap instance once it's ready. */
internal class MapReadyResumer (
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    /**
     * A continuation can be resumed only once, so each instance must serve a single map-ready
     * callback.
     */
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
