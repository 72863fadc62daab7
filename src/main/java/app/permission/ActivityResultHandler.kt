/*
 * Passes each activity result to activityLauncher's pendingResume callback; when no callback is
 * pending, the result is dropped.
 */
package app.permission

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val activity: PermissionActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.activityLauncher.pendingResume?.invoke(result)
    }
}
