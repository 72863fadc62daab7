/*
 * Callable that switches the company's unpaid-breaks setting to the given state, naming only that
 * flag in the update request, without reloading the user.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest

class CompanyFlagUpdateLambdaAlt(
    private val viewModel: CompanySettingsViewModel,
    private val newState: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateCompany(
            request = UpdateCompanyRequest(isUnpaidBreaksEnabled = newState),
            reloadUser = false
        )
    }
}
