package app.home

import app.navigation.actions2.ActionHomeHostFragmentToDeleteProjectDialog
import app.onboarding3.BaseViewModel
import app.profile3.CompanySettingsViewModel2
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.traveltime.TravelTimeAllocationType

/**
 * [source] 0 (the project list or map): asks to confirm deleting the project with id [value]; the
 * dialog answers under "delete.project.confirmation". [source] 1 (the work schedule settings):
 * stores [value], the travel-time allocation chosen, on the company.
 */
class DeleteProjectAction(
    private val viewModel: BaseViewModel,
    private val value: Any,
    private val source: Int,
) : () -> Unit {
    override fun invoke() {
        when (source) {
            0 -> viewModel.navigateTo(ActionHomeHostFragmentToDeleteProjectDialog(value as String))
            else -> (viewModel as CompanySettingsViewModel2).updateCompany(
                UpdateCompanyRequest(assignedTravelTime = value as TravelTimeAllocationType), hasTimeChanged = false
            )
        }
    }
}
