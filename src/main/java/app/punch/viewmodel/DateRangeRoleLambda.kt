package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import app.profile2.EmployeeProfileViewModel
import app.profile2.PushUserUpdateSuspend
import com.solrolio.entity.date.DateRange
import com.solrolio.enums.UserRole
import kotlinx.coroutines.launch

// Applies a picked date range to the punch list, or a picked role to the employee profile.
class DateRangeRoleLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val range = p1 as DateRange
                val viewModel = target as EvsaRiaViewModel
                // The range is set before the refresh so the reload uses it.
                viewModel.setDateRange(true, range)
                viewModel.refreshPunches()
            }
            else -> {
                val role = p1 as UserRole
                val viewModel = target as EmployeeProfileViewModel
                val currentUser = viewModel.currentUser
                // Computed before the role is written; a null current user also marks a refresh
                // pending.
                viewModel.refreshPending = currentUser?.role != role
                // Without a pending update the role is not stored and nothing is sent. Saved, the
                // returned user is shown.
                viewModel.pendingUserUpdate?.role = role
                viewModel.viewModelScope.launch { viewModel.PushUserUpdateSuspend() }
            }
        }
    }
}
