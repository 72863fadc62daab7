package app.profile3

import com.solrolio.entity.request.UpdateCompanyRequest

/**
 * Aktualisiert ein Firmen-Flag.
 */
internal class CompanyFlagUpdate(
    private val viewModel: CompanySettingsViewModel2,
    private val enabled: Boolean
) : () -> Unit {
    /**
     * Only isEarlyBirdModeEnabled is set in the request, and hasTimeChanged stays false.
     */
    override fun invoke() {
        val request = UpdateCompanyRequest(isEarlyBirdModeEnabled = enabled)
        viewModel.updateCompany(request, hasTimeChanged = false)
    }
}
