package callbacks

import com.solrolio.view.fragment.permissions.PermissionCheckListFragment

/** The check list's foreground location refused too often: the activity opens the permission settings. */
class PermissionDeniedCallback(private val fragment: PermissionCheckListFragment) : () -> Unit {
    override fun invoke() = fragment.activityViewModel.onForegroundLocationPermissionDeniedTooManyTimes()
}
