/*
 * When invoked, navigates by a fixed action id and then logs the customer-support click event to
 * the analytics engine.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections

import analytics.AnalyticsEvent

class CustomerSupportAction(
    private val viewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(ActionOnlyNavDirections(2131361945))
        viewModel.analyticsEngine.logEvent(AnalyticsEvent.PROFILE_BTN_CUSTOMER_SUPPORT_CLICKED)
    }
}
