/*
 * Drives the subscription screen. At construction it posts a demo GIF URL and a formatted
 * trial-length text from stored configs into LiveData, then calls triggerResetNow. Three suspend
 * flows refresh the stored company's subscription through a repository apiCall that yields Success
 * or Error, and errors go to handleError. runTrialFlow calls FetchLambda, pauses, then reuses
 * fetchCompanySubscription. Refreshes that get data write the company back, set Home and finish
 * with showMigrationDiscountIfNeeded, which may replace it.
 */
package app.profile

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsCoordinator
import app.camera.TrialStartChecker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.FetchLambda
import app.sync2.simpleLoadLambda
import com.solrolio.R
import app.sync2.SubscriptionRepository
import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.UserRole
import kotlinx.coroutines.delay

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
    trialHelper: TrialStartChecker,
    resources: Resources,
    private val companyRepository: CompanyRepository,
) : BaseViewModel() {

    val trialTextData = MutableLiveData<String>()
    val handsFreeGifUrlData = MutableLiveData<String>()
    /**
     * Computed once at construction, so later refreshes that store a subscription leave it
     * unchanged.
     */
    val hasNoSubscription =
        appPreferences.getCompany()?.subscription == null

    init {
        val configs = appPreferences.getConfigs()
        // Without a URL in the configs the demo image stays empty (the observer takes a String).
        configs?.androidHandsFreeGifUrl?.let { handsFreeGifUrlData.value = it }
        // Configs are read through the checker's own preferences. The newer duration applies when
        // isCreatedAfterTrialStart is true, else the older one; for example, 14 fills the
        // profile_trial_text format, while a null choice posts nothing.
        val configs1 = trialHelper.appPreferences.getConfigs()
        val freeTrialDuration = if (trialHelper.isCreatedAfterTrialStart())
            configs1?.newFreeTrialDuration?.toLong() else configs1?.freeTrialDuration?.toLong()
        freeTrialDuration?.let {
            trialTextData.value =
                String.format(resources.getString(R.string.profile_trial_text), it)
        }
        triggerResetNow()
    }

    suspend fun fetchSubscription() {
        val dataResult = subscriptionRepository.apiCall {
            subscriptionRepository.subscriptionApi.refreshSubscription().toDataSourceResult() }

        when (dataResult) {
            is DataSourceResult.Success -> {
                // Success with null data returns early, changing neither the stored company nor
                // the launch point.
                val subscriptionResponse = dataResult.data ?: return
                appPreferences.setLaunchPoint(LaunchPoint.Home)
                val subscription = subscriptionResponse.subscription
                val company = appPreferences.getCompany()
                // With no stored company the assignment is skipped, and setCompany is still called
                // with null.
                company?.subscription = subscription
                appPreferences.setCompany(company)
                showMigrationDiscountIfNeeded()
            }

            is DataSourceResult.Error -> {
                handleError(dataResult.dataSourceError)
            }
        }
    }

    suspend fun runTrialFlow() {
        // Loading is hidden only in fetchCompanySubscription's branches for non-null data and
        // company; an error here goes to handleError instead.
        showLoading()
        val result = subscriptionRepository.apiCall(FetchLambda(subscriptionRepository))
        when (result) {
            is DataSourceResult.Success -> {
                // Suspends for 2000 ms before reloading the company; cancelling the coroutine
                // during the wait ends the flow here.
                delay(2000)
                fetchCompanySubscription()
            }

            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }

    suspend fun fetchCompanySubscription() {
        when (val dataResult = companyRepository.apiCall {
                companyRepository.simpleLoadLambda() }) {

            is DataSourceResult.Success -> {
                // Null data or a null company skips the whole block, including hideLoading.
                dataResult.data?.company?.let { data ->
                    val subscription = data.subscription
                    // Only a non-null subscription updates the stored company and the launch
                    // point; without one, loading is just hidden.
                    if (subscription != null) {
                        val company = appPreferences.getCompany()
                        company?.subscription = subscription
                        appPreferences.setCompany(company)
                        appPreferences.setLaunchPoint(LaunchPoint.Home)
                        hideLoading()
                        showMigrationDiscountIfNeeded()
                    } else {
                        hideLoading()
                    }
                }
            }

            is DataSourceResult.Error -> {
                handleError(dataResult.dataSourceError)
            }
        }
    }

    /**
     * Reads the company and user fresh from preferences, so it sees what the caller has just
     * stored.
     */
    fun showMigrationDiscountIfNeeded() {
        val company = appPreferences.getCompany()
        val user = appPreferences.getUser()
        // All four must hold: owner role, a stored company, not yet notified, and a non-null
        // subscription type. Otherwise the launch point is left unchanged.
        if (user?.role == UserRole.OWNER &&
            company != null &&
            !company.isDiscountNotified &&
            company.subscriptionType != null
        ) {
            appPreferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
        }
    }

}
