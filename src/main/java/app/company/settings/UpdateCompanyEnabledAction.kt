/*
 * A no-argument callback that sends a company update carrying only the after-hours mode flag.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest

class UpdateCompanyEnabledAction(val viewModel: CompanySettingsViewModel, val enabled: Boolean) :
    () -> Unit {

    override fun invoke() {
        viewModel.updateCompany(UpdateCompanyRequest(isAfterHoursModeEnabled = enabled), false)
    }
}
