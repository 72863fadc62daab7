/*
 * On click, launches a coroutine in the view model's scope that logs a start or continue event,
 * then runs the trial flow or fetches the subscription.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import kotlinx.coroutines.launch

class TrialClickLambda(private val viewModel: SubscriptionViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            val analyticsEngine = viewModel.analyticsEngine
            if (viewModel.hasNoSubscription) {
                analyticsEngine.logEvent(AnalyticsEvent.TRIAL_BTN_START_CLICKED)
                viewModel.runTrialFlow()
            } else {
                analyticsEngine.logEvent(AnalyticsEvent.TRIAL_BTN_CONTINUE_CLICKED)
                viewModel.fetchSubscription()
            }
        }
    }
}
