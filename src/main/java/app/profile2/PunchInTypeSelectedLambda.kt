/*
 * Sends the chosen punch-in type for the view model's current user as an update request, launched
 * on that view model's scope so it is cancelled when the view model is cleared.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.launch

class PunchInTypeSelectedLambda(private val viewModel: EmployeeProfileViewModel2) : Function1<PunchInType, Unit> {
    override fun invoke(type: PunchInType) {
        viewModel.viewModelScope.launch {
            viewModel.updateUser(UpdateUserRequest(userId = viewModel.user.id, punchInType = type))
        }
    }
}
