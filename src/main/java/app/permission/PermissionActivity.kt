package app.permission

import activity.ActivityLauncher
import android.content.Intent
import g.c_2
import j.d_2

abstract class PermissionActivity : d_2() {
    lateinit var activityLauncher: ActivityLauncher
    lateinit var permissionChecker: PermissionChecker
    /**
     * Registered in property initializers, before the activity starts, as
     * registerForActivityResult requires.
     */
    val permissionLauncher: c_2<Array<String>> =
        registerForActivityResult(h.b_2(), PermissionResultHandler(this))
    val intentLauncher: c_2<Intent> =
        registerForActivityResult(h.d_2(), ActivityResultHandler(this))
}
