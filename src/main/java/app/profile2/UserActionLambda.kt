/*
 * A no-argument callback whose kind selects the action. Kind 0 opens the employee info screen for
 * the EmployeeViewModel's user. Any other kind shows loading on an AddProjectViewModel and saves
 * its overlap toggle in a coroutine.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.navigation.actions.EmployeeInfoAction
import app.onboarding3.BaseViewModel
import app.project.editor.AddProjectViewModel
import app.project.editor.saveOverlapToggle
import kotlinx.coroutines.launch

class UserActionLambda(
    private val owner: BaseViewModel,
    private val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = owner as EmployeeViewModel
                viewModel.user?.let { viewModel.navigateTo(EmployeeInfoAction(it.id)) }
            }

            else -> {
                val viewModel = owner as AddProjectViewModel
                // Loading is shown before the launch, so it is already visible while the save
                // runs.
                viewModel.showLoading()
                viewModel.viewModelScope.launch { viewModel.saveOverlapToggle() }
            }
        }
    }
}
