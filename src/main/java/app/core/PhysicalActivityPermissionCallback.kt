/*
 * Routes a single-permission request result to a grant or deny callback. Each outcome is logged at
 * verbose level before its callback runs.
 */
package app.core

import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class PhysicalActivityPermissionCallback(private val onGrantCallback: () -> Unit, private val onDenyCallback: () -> Unit) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            Timber.v("PHYSICAL ACTIVITY PERMISSION - Granted")
            onGrantCallback()
        } else if (!result) {
            Timber.v("PHYSICAL ACTIVITY PERMISSION - Denied")
            onDenyCallback()
        }
    }
}
