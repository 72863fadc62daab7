package app.permission

import g.a_2
import g.b_2

class ActivityResultHandler(private val activity: PermissionActivity) : b_2<a_2> {

    override fun a(result: a_2) {
        // If no pendingResume is set, the result is dropped.
        activity.activityLauncher.pendingResume?.invoke(result)
    }
}
