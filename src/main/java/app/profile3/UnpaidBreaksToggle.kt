/*
 * Tracks the unpaid breaks switch as an on/off analytics event before sending a company update
 * that sets only that flag, with hasTimeChanged false.
 */
package app.profile3

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import com.solrolio.entity.request.UpdateCompanyRequest

/**
 * Schaltet unbezahlte Pausen um.
 */
internal class UnpaidBreaksToggle(
    private val viewModel: CompanySettingsViewModel2,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsEngine.track(
            AnalyticsEvent.PROFILE_UNPAID_BREAKS_SWITCHED,
            AnalyticsKey.KEY_TYPE to if (enabled) AnalyticsKey.ON else AnalyticsKey.OFF
        )
        viewModel.updateCompany(UpdateCompanyRequest(isUnpaidBreaksEnabled = enabled), hasTimeChanged = false)
    }
}
