/*
 * Routes a single-permission request result to two callbacks: the grant callback on true and the
 * deny callback on false.
 */
package app.core

import androidx.activity.result.ActivityResultCallback

class NotificationPermissionCallback(
    private val onGrantCallback: () -> Unit,
    private val onDenyCallback: () -> Unit
) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            onGrantCallback()
        } else {
           onDenyCallback()
        }
    }
}
