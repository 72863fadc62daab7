/*
 * Kind 0 navigates to role settings for the EmployeeViewModel's user id, and does nothing when the
 * user or id is null. Any other kind triggers back handling on the dispatcher given as target.
 */
package app.profile2

import androidx.activity.OnBackPressedDispatcher
import app.navigation.actions.EmployeeRoleSettingsAction

class UserIdOrDismissAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as EmployeeViewModel
                viewModel.user?.id?.let { viewModel.navigateTo(EmployeeRoleSettingsAction(it)) }
            }

            else -> (target as OnBackPressedDispatcher).onBackPressed()
        }
    }
}
