/*
 * Failure listener that logs the exception's localized message at error level with a fixed prefix.
 */
package activity.tracking

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class DeregisterTransitionsErrorListener: OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION. Failed to deregister activity transitions: ${exception.localizedMessage}")
    }
}
