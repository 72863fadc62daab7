/*
 * Sets hasNetwork to true while it replaces the active geofence with its address-enriched form,
 * then sets it back to false.
 */
package app.core

class PublishGeofenceStateCoroutine(
    private val owner: GeofenceViewModel,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun invoke() {
        owner.hasNetwork.value = true
        owner.activeGeofence.value = owner.activeGeofence.value?.let { owner.enrichWithAddress(it) }
        owner.hasNetwork.value = false
    }
}
