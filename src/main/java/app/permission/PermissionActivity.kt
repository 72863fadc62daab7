/*
 * Base activity that owns two result launchers, each wired to a handler that reads state back from
 * this activity. Subclasses must assign activityLauncher and permissionChecker before any result
 * arrives, because the handlers read these lateinit properties.
 */
package app.permission

import activity.ActivityLauncher
import activity.ResumableActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts

abstract class PermissionActivity : AppCompatActivity(), ResumableActivity {
    lateinit var activityLauncher: ActivityLauncher
    lateinit var permissionChecker: PermissionChecker
    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the activity is started.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
}
