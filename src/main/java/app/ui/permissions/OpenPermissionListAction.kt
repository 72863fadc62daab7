/*
 * When invoked, tells the given fragment's view model to follow the actionLeaveOnBoarding
 * navigation action, passing no arguments.
 */
package app.ui.permissions

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.view.fragment.permissions.PermissionCheckListFragment

class OpenPermissionListAction(private val fragment: PermissionCheckListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigateTo(ActionOnlyNavDirections(R.id.actionLeaveOnBoarding))
    }
}
