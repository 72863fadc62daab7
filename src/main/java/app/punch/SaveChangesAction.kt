/*
 * Saves the current punch. It shows loading, then in the view model's coroutine scope sends an
 * edit request only when the punch was changed locally. It refreshes the changed flag either way.
 * The request carries the punch id, project id and clock-in/out times.
 */
package app.punch

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.date.Date
import com.solrolio.entity.punch.PunchUserModel
import com.solrolio.entity.request.EditPunchTimeRequest
import kotlinx.coroutines.launch

/**
 * Creates an action to save changes of punch.
 */
class SaveChangesAction(
        private val viewModel: PunchEditViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val punchModel = viewModel.currentPunch
            // A null current punch counts as unchanged, so no request is sent.
            if (punchModel?.punchWasChangedLocally == true) {
                val editRequest = buildEditRequest(punchModel)
                viewModel.editPunchTime(editRequest)
            }
            viewModel.updateChangedFlag()
        }
    }

    private fun buildEditRequest(model: PunchUserModel): EditPunchTimeRequest {
        val punchId: String? = model.punch.id
        val punchIn: String? = model.punch.clockedInAt
        val punchOut: String? = model.punch.clockedOutAt
        val projectId: String? = model.punch.project?._id
        val requestDate = Date(punchIn, punchOut)
        return EditPunchTimeRequest(punchId, requestDate, projectId)
    }

}
