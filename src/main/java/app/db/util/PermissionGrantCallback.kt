/*
 * Serves two roles depending on what first and second hold. As a result callback, it logs and runs
 * a camera granted or denied action. As a mapper, it adds one impression to an impression list and
 * returns a task that stores the updated list.
 */
package app.db.util

import camera.CameraGrantedAction
import functions.Mapper
import impressions.Impression
import impressions.ImpressionList
import logging.Logger
import permissions.CameraDeniedAction
import results.ResultCallback
import tasks.StorageTask

class PermissionGrantCallback(
    val first: Any,
    val second: Any)
    : Mapper<ImpressionList, Any>, ResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        val onCameraPermissionGranted = first as CameraGrantedAction
        val onCameraPermissionDenied = second as CameraDeniedAction
        if (result) {
            Logger.instance.info("ACCESS_CAMERA - Granted")
            onCameraPermissionGranted.invoke()
        } else if (!result) {
            Logger.instance.info("ACCESS_CAMERA - Denied")
            onCameraPermissionDenied.invoke()
        }
    }

    override fun apply(t: ImpressionList): Any {
        val store = first as ImpressionStore
        val existingImpressions = t
        val newImpressions = ImpressionList.newBuilderFrom(existingImpressions)
        val impression = second as Impression
        newImpressions.t()
        ImpressionList.addImpression(newImpressions.e as ImpressionList, impression)
        val updatedImpressions = newImpressions.r() as ImpressionList
        // The same updated list is given to OnImpressionsStored, so completion sees exactly what
        // was written.
        return StorageTask(StorageRequest(store.storage, updatedImpressions))
            .onComplete(OnImpressionsStored(store, updatedImpressions))
    }

}
