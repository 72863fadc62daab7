/*
 * A no-argument callback that sends a company update carrying only the early-bird mode flag.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest

class UpdateCompanyFlagAction(val viewModel: CompanySettingsViewModel, val flag: Boolean) :
    () -> Unit {

    override fun invoke() {
        viewModel.updateCompany(UpdateCompanyRequest(isEarlyBirdModeEnabled = flag), false)
    }
}
