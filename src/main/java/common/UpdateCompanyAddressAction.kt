package common

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.profile.ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment
import app.profile3.CompanyProfileViewModel
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

/**
 * The head office row of the company info screen: a content-blocked company gets the upgrade
 * dialog, otherwise the stored head office opens in its editor.
 */
class UpdateCompanyAddressAction(private val viewModel: CompanyProfileViewModel, private val tag: Int) : () -> Unit {
    override fun invoke() {
        val company = viewModel.appPreferences.getCompany() ?: return
        if (company.isContentBlock) {
            viewModel.navigateTo(ActionOnlyNavDirections(2131362073))
        } else {
            viewModel.navigateTo(ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment(
                ProjectScreenScenario.EDIT_HEAD_OFFICE, NavigateTo.DEFAULT, company.headOffice?.toProject()))
        }
    }
}
