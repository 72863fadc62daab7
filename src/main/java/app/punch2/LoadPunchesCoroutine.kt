/*
 * A suspend block that registers a ready callback on the owner's map delegate, then initializes
 * the map in the given fragment using the stored map type. When the callback runs, it draws the
 * punches, or defers that to a new callback if the map is not ready. It then publishes the
 * selected index and draws again when that index is 0.
 */
package app.punch2

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope

internal class LoadPunchesCoroutine(val owner: SoldaTraViewModel, val host: Fragment?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var mapDelegate = owner.googleMapDelegate
        mapDelegate.onReadyCallback = {
            // Draw right away when the map is ready, otherwise wait for it.
            when {
                owner.googleMapDelegate.isMapReady() -> owner.showPunchOnMap()
                else -> owner.googleMapDelegate.onReadyCallback = { owner.showPunchOnMap() }
            }

            owner.indexEvent.value = owner.selectedIndex

            if (owner.selectedIndex == 0) {
                owner.selectedIndex = owner.selectedIndex
                owner.showPunchOnMap()
            }
        }
        // The callback is set before initMap so that it is already in place when initialization
        // reports the map as ready.
        mapDelegate.initMap(host, owner.appPreferences.getMapType())
    }
}
