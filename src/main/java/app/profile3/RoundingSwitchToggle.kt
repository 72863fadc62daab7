/*
 * Records the rounding switch as an on/off analytics event, then sends a company update that sets
 * only the rounding flag, with hasTimeChanged false.
 */
package app.profile3

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import com.solrolio.entity.request.UpdateCompanyRequest

internal class RoundingSwitchToggle(
    private val viewModel: CompanySettingsViewModel2,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsEngine.track(
            AnalyticsEvent.PROFILE_ROUNDING_SWITCHED,
            AnalyticsKey.KEY_TYPE to if (enabled) AnalyticsKey.ON else AnalyticsKey.OFF
        )
        viewModel.updateCompany(UpdateCompanyRequest(isRoundingEnabled = enabled), hasTimeChanged = false)
    }
}
