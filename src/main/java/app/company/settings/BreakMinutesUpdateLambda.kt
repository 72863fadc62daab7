/*
 * Callable that saves a new unpaid break length, given in minutes, to the company through the
 * settings view model without reloading the user.
 */
package app.company.settings

import com.solrolio.entity.request.UpdateCompanyRequest
import java.util.concurrent.TimeUnit

class BreakMinutesUpdateLambda(
    private val viewModel: CompanySettingsViewModel,
    private val breakMin: Int,
) : () -> Unit {
    override fun invoke() {
        // The request carries seconds, so a picked value of 15 minutes is sent as 900.
        viewModel.updateCompany(
            request = UpdateCompanyRequest(
                unpaidBreakSeconds = TimeUnit.MINUTES.toSeconds(breakMin.toLong()).toInt()
            ),
            reloadUser = false
        )
    }
}
