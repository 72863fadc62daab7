package app.profile3

import com.solrolio.entity.request.UpdateCompanyRequest

/**
 * Sends a company update that sets only isAfterHoursModeEnabled to isEnabled, and shows no loading
 * indicator.
 */
class CompanyFlagUpdateAction(
    private val viewModel: CompanySettingsViewModel2,
    private val isEnabled: Boolean
) : () -> Unit {
    override fun invoke() {

        //prepare request that only changes this company flag
        val updateCompanySettingsItemRequest = UpdateCompanyRequest(isAfterHoursModeEnabled = isEnabled)

        //update company settings item
        viewModel.updateCompany(
            updateCompanySettingsItemRequest,
            requiredShowLoading = false
        )
    }
}
