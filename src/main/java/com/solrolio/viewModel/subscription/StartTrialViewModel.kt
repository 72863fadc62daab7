/*
 * Drives the start-trial screen: at construction it publishes the hands-free GIF URL and the trial
 * button label from the stored configs. startTrial asks the server to start a trial, waits, then
 * calls getCompanyData, which copies the fetched subscription onto the stored company.
 * loadSubscription does the same from the subscription endpoint. Both flows first set the launch
 * point to Home and then call maybeShowMigrationDiscount, which may replace it with
 * MigrationDiscount, so this order decides where the app opens next.
 */
package com.solrolio.viewModel.subscription

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.UserRole
import helper.TrialHelper
import kotlinx.coroutines.delay
import analytics.AnalyticsTracker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.SubscriptionRepository

class StartTrialViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val appPreferences: AppPreferences,
    private val userPrefs: AnalyticsTracker,
    trialHelper: TrialHelper,
    resources: Resources,
    private val companyRepository: CompanyRepository
) : BaseViewModel() {
    val trialButtonText = MutableLiveData<String>()
    val handsFreeGifUrl = MutableLiveData<String?>()

    /**
     * Evaluated once when the view model is created, from the company stored at that moment.
     */
    val hasNoSubscription: Boolean = appPreferences.getCompany()?.subscription == null

    init {
        // This is a plain let after a safe call, so handsFreeGifUrl is assigned even when configs
        // or the URL are missing, and it then holds null.
        appPreferences.getConfigs()?.androidHandsFreeGifUrl
            .let { url -> handsFreeGifUrl.value = url }

        val configs = trialHelper.appPreferences.getConfigs()
        // Example: if isNewFreeTrial() is true and newFreeTrialDuration is 14, trialDays is 14L;
        // otherwise freeTrialDuration is used instead.
        val trialDays = if (trialHelper.isNewFreeTrial()) {
            configs?.newFreeTrialDuration?.toLong()
        } else {
            configs?.freeTrialDuration?.toLong()
        }

        // When no duration is configured, trialButtonText is never set.
        trialDays
            ?.let { days ->
                trialButtonText.value = String.format(
                    resources.getString(R.string.start_trial_button),
                    days
                )
            }

        initialize()
    }

    /**
     * Loads the latest subscription and stores it on the saved company.
     */
    suspend fun loadSubscription() {
        // A success with a null body does nothing. When stored, the subscription is put onto the
        // company read back from preferences, and that company is saved again.
        subscriptionRepository.fetchSubscription().let { response ->
            when (response) {
                is DataSourceResult.Success -> {
                    val userBody = response.data

                    if (userBody != null) {
                        appPreferences.setLaunchPoint(LaunchPoint.Home)

                        val subscription = userBody.subscription

                        val company = appPreferences.getCompany()
                        company?.subscription = subscription

                        appPreferences.setCompany(company = company)

                        // This runs after Home is set, so an eligible owner ends with the
                        // MigrationDiscount launch point.
                        maybeShowMigrationDiscount(isFirstSubscription = false)
                    }
                }

                is DataSourceResult.Error ->
                    onError(response.dataSourceError)
            }
        }
    }

    suspend fun startTrial() {
        // The matching onRequestEnd is only reached in getCompanyData, when the fetched company
        // carries a subscription.
        onRequestStart()

        subscriptionRepository.startTrialFetch().let { response ->
            when (response) {
                is DataSourceResult.Success ->
                    onStartTrialSuccessful()

                is DataSourceResult.Error ->
                    onError(response.dataSourceError)
            }
        }
    }

    private suspend fun onStartTrialSuccessful() {
        // Suspends for 2000 ms before the company is re-fetched, so startTrial returns only after
        // this wait and that fetch.
        delay(2000)
        getCompanyData()
    }

    suspend fun getCompanyData() {
        companyRepository.fetchCompany().let { response ->
            when (response) {
                is DataSourceResult.Success -> {
                    // A missing company, or a company without a subscription, stores nothing and
                    // does not call onRequestEnd.
                    response.data?.company?.let { company ->
                        val subscription = company.subscription

                        if (subscription != null) {
                            val storedCompany = appPreferences.getCompany()
                            storedCompany?.subscription = subscription

                            appPreferences.setCompany(storedCompany)
                            appPreferences.setLaunchPoint(LaunchPoint.Home)

                            onRequestEnd()
                            maybeShowMigrationDiscount(isFirstSubscription = true)
                        }
                    }
                }

                is DataSourceResult.Error ->
                    onError(response.dataSourceError)
            }
        }
    }

    /**
     * Shows the migration discount to owners whose company has a subscription type and was not notified yet.
     */
    private fun maybeShowMigrationDiscount(isFirstSubscription: Boolean) {
        // Reads the company after the callers have saved it, so the check sees the newly stored
        // subscription.
        val company = appPreferences.getCompany()
        val user = appPreferences.getUser()

        val isOwner = user?.role == UserRole.OWNER
        // A missing user, or any role other than OWNER, leaves the launch point as the callers set
        // it.
        if (!isOwner) return

        if (company != null) {
            // Example: isDiscountNotified false and subscriptionType non-null gives showDiscount
            // true; either a notified company or a null type gives false.
            val showDiscount = !company.isDiscountNotified && company.subscriptionType != null

            if (showDiscount) {
                appPreferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
            }
        }
    }
}
