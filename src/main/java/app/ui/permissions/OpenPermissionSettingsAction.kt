/*
 * Each invocation asks the fragment's view model to navigate through the actionLeaveOnBoarding
 * action, carrying no arguments.
 */
package app.ui.permissions

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.view.fragment.permissions.PermissionCheckListFragment

class OpenPermissionSettingsAction(private val fragment: PermissionCheckListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigateTo(ActionOnlyNavDirections(R.id.actionLeaveOnBoarding))
    }
}
