package app.home

import androidx.lifecycle.viewModelScope
import app.navigation.actions2.ActionHomeHostFragmentToPermissionListFragment
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine that either updates the user's punch-in type in the background
 * or opens the permission list for the current punch-in type.
 */
class PunchInTypeLoadCoroutine(
    private val isPunched: Boolean,
    private val viewModel: DashboardViewModel
) {
    /**
     * Loads punch in type data
     */
    suspend operator fun invoke() {
        if (!isPunched) {
            val user = viewModel.appPreferences.user ?: return
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                UpdatePunchInTypeCoroutine(viewModel, user)()
            }
        } else {
            val punchInType = viewModel.appPreferences.user?.punchInType ?: PunchInType.NO_GPS
            delay(500L)
            viewModel.navigateTo(ActionHomeHostFragmentToPermissionListFragment(punchInType))
        }
    }
}
