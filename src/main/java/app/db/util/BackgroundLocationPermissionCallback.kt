package app.db.util

import diagnostics.DebugLogger
import functions.Mapper
import impressions.ImpressionList
import logging.Logger2
import results.ResultCallback
import tasks.StorageTask

/**
 * As in the camera callback, first and second are actions in onResult but a store and a set of ids
 * in apply.
 */
class BackgroundLocationPermissionCallback(
    val first: Any,
    val second: Any)
    : Mapper<ImpressionList, Any>, ResultCallback<Boolean> {
    override fun onResult(grantResult: Boolean) {
        val onBackgroundLocationGranted = first as Function0<*>
        val onPermissionDenied = second as Function0<*>
        if (grantResult) {
            Logger2.instance.info("ACCESS_BACKGROUND_LOCATION - Granted")
            onBackgroundLocationGranted.invoke()
        } else if (!grantResult) {
            Logger2.instance.info("ACCESS_BACKGROUND_LOCATION - Denied")
            onPermissionDenied.invoke()
        }

    }

    override fun apply(t: ImpressionList): Any {
        val store = first as ImpressionStore
        val existingImpressions = t
        DebugLogger.debug("Existing impressions: ${t.toString()}")
        val newImpressions = ImpressionList.newBuilder()

        for (impression in existingImpressions.getImpressions()) {
            val id = impression.getId()
            // Impressions whose id is in the set are dropped, and the rest keep their order. For
            // example, ids [1, 2, 3] with set {2} give [1, 3]. With an empty list, second is never
            // cast.
            val isRemoved = (second as HashSet<*>).contains(id)

            if (!isRemoved) {
                newImpressions.t()
                ImpressionList.addImpression(newImpressions.e as ImpressionList, impression)
            }
        }
        val clearedImpressions = newImpressions.r() as ImpressionList
        DebugLogger.debug("New cleared impression list: ${clearedImpressions.toString()}")
        // The cleared list is written to storage, and OnImpressionsCleared receives that same
        // list.
        return StorageTask(StorageRequest(store.storage, clearedImpressions))
            .onComplete(OnImpressionsCleared(store, clearedImpressions))
    }
}
