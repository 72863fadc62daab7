/*
 * Callable that switches the company's travel-time setting to the given state through the view
 * model, naming only that flag and not reloading the user.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest

class CompanyFlagUpdateLambda(
    private val viewModel: CompanySettingsViewModel,
    private val newState: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateCompany(
            request = UpdateCompanyRequest(isTravelTimeEnabled = newState),
            reloadUser = false
        )
    }
}
