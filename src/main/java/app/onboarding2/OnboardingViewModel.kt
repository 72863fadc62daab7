/*
 * Holds the onboarding screen state. On creation it logs a screen-appear event, publishes the
 * cached company name and, if enabled, starts LogRocket tracking. refreshCompanySubscription
 * reloads the company through the repository. When a subscription comes back, it writes that
 * subscription into the cached company in preferences and then routes onward. StartTrialLambda
 * calls it after starting a trial, and also reads this view model's repositories, analytics and
 * error handling. navigateToNextScreen picks the onboarding container from a stored flag.
 */
package app.onboarding2

import androidx.lifecycle.MutableLiveData
import analytics.LogRocketHelper
import app.analytics.AnalyticsCoordinator
import analytics.AnalyticsEvent
import app.auth.navigation.ActionToOnboardingContainer
import app.auth.navigation.ActionToVegasOnboardingContainer
import app.onboarding3.BaseViewModel
import app.ui.orFalse
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.simpleLoadLambda
import app.sync2.SubscriptionRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CompanyResponse

class OnboardingViewModel(
    val subscriptionRepository: SubscriptionRepository,
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
    val companyRepository: CompanyRepository,
    logRocketHelper: LogRocketHelper
) : BaseViewModel() {
    /**
     * Set once in init to the cached company's name, or an empty string when no company is cached.
     */
    val companyNameLiveData = MutableLiveData<String>()

    init {
        val companyName = appPreferences.company?.name.orEmpty()
        analyticsEngine.logEvent(AnalyticsEvent.VALUE_SCREEN_APPEAR)
        companyNameLiveData.value = companyName
        // A missing configs object or flag counts as false, so LogRocket starts only when the flag
        // is explicitly true.
        if (appPreferences.configs?.isLogRocketEnabled.orFalse()) {
            logRocketHelper.initLogRocket()
            logRocketHelper.identifyUser()
        }
    }

    suspend fun refreshCompanySubscription() {
        val response = companyRepository.apiCall { companyRepository.simpleLoadLambda() }
        // A success with no company or subscription only hides loading; there is no navigation.
        if (response is DataSourceResult.Success) {
            (response.data as CompanyResponse?)
                ?.company
                ?.subscription
                ?.let { subscription ->
                    appPreferences.setCompany(appPreferences.company?.also {
                        // The subscription is set on the cached company object itself. If no
                        // company is cached, setCompany receives null.
                        it.subscription = subscription
                    })
                    // Loading is hidden before navigation, so the indicator does not stay up over
                    // the next screen.
                    hideLoading()
                    navigateToNextScreen()
                } ?: hideLoading()
        } else if (response is DataSourceResult.Error) {
            // Errors go to BaseViewModel's handler; neither loading nor navigation is touched
            // here.
            handleError(response.dataSourceError)
        }
    }

    fun navigateToNextScreen() {
        // The flag defaults to false, so the standard container is used unless the Vegas flag was
        // stored. Both destinations start with argument 0.
        if (appPreferences.sharedPreferences.getBoolean("is.las.vegas.flow", false)) {
            analyticsEngine.logEvent(AnalyticsEvent.VEGAS_CONTINUE_BTN_CLICKED)
            navigateTo(ActionToVegasOnboardingContainer(0))
        } else {
            navigateTo(ActionToOnboardingContainer(0))
        }
    }
}
