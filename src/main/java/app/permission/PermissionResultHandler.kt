package app.permission

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

class PermissionResultHandler(private val activity: Any) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissionActivity = activity as PermissionActivity
        // True only if shouldShowRequestPermissionRationale holds for every denied key, or for every
        // returned key when none was denied. An empty result gives true.
        val all = result.keys.filter { result[it] == false }.ifEmpty { result.keys }
            .all { ActivityCompat.shouldShowRequestPermissionRationale(permissionActivity, it) }
        // With no callback registered nobody is waiting, so the result is dropped.
        val resultCallback: (Pair<Boolean, Map<String, Boolean>>) -> Unit =
            permissionActivity.permissionChecker.resultCallback ?: return

        resultCallback.invoke(Pair(all, result))
    }
}
