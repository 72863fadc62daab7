package callbacks

import com.solrolio.view.fragment.permissions.PermissionCheckListFragment

/** The check list's foreground-location grant, handed on to the activity's view model. */
class PermissionGrantedCallback(private val fragment: PermissionCheckListFragment) : () -> Unit {
    override fun invoke() = fragment.activityViewModel.onForegroundLocationPermissionGranted()
}
