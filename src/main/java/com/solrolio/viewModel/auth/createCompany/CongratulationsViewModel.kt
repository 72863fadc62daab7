/*
 * Drives the screen shown after a company is created. The initializer fills the company name,
 * title and three-steps flag from stored preferences. checkSubscriptionAndContinue decides whether
 * the subscription must be fetched first, and both paths end in continueSetup, which reads the
 * stored Vegas flag and either navigates or updates the user's punch-in type. The company and user
 * stored in AppPreferences are the shared state. showLoading is called before each network call,
 * and hideLoading after a successful one.
 */
package com.solrolio.viewModel.auth.createCompany

import navigation.SetUpStepsDirections
import navigation.VegasFlowDirections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.PunchInType

import kotlinx.coroutines.launch

import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import repositories.GetCompanyCall
import repositories.SessionStore
import app.sync2.UserRepository

class CongratulationsViewModel(
    private val userRepository: UserRepository,
    private val appPreferences: AppPreferences,
    private val analytics: AnalyticsTracker,
    private val repository: CompanyRepository,
    private val sessionStore: SessionStore
) : BaseViewModel() {

    val companyName = MutableLiveData<String>()
    val titleResId = MutableLiveData<Int>()

    val showThreeSteps = MutableLiveData<Boolean>()

    init {
        val company = appPreferences.getCompany()
        // A missing company gives an empty name rather than null, so companyName always gets a
        // String.
        val name = company?.name ?: ""

        analytics.track(AnalyticsEvent.VALUE_SCREEN_APPEAR)

        companyName.setValue(name)

        // continueSetup reads the same key again, so a change to it after init alters the
        // navigation but not the title already shown.
        val isVegas = appPreferences.sharedPreferences.getBoolean("is.las.vegas.flow", false)

        if (isVegas) {
            titleResId.setValue(R.string.start_trial_continue)
        } else {
            titleResId.setValue(R.string.congratulations_set_up_in_3_easy_steps)
        }

        // The three steps are shown exactly when the flow is not the Vegas one.
        showThreeSteps.setValue(!isVegas)
    }

    // Loads the company's subscription, stores it locally and then continues the setup
    suspend fun fetchCompanySubscription(showSrcOption: Boolean) {
        // Any result other than Success or Error falls to the empty else branch, which leaves
        // loading as it is.
        when (val res = repository.safeApiCall(GetCompanyCall(repository, null))) {
            is DataSourceResult.Success -> {
                val data: CompanyResponse? = res.data
                val subscription = data?.company?.subscription
                // Setup continues only when the response carries a subscription; otherwise
                // loading is just hidden. The locally stored company is updated first, so a later check
                // finds it cached.
                if (subscription != null) {
                    val company = appPreferences.getCompany()
                    // If no company is stored, nothing is assigned here and saveCompany receives
                    // null.
                    company?.subscription = subscription
                    appPreferences.saveCompany(company)
                    hideLoading()
                    continueSetup(showSrcOption)
                } else {
                    hideLoading()
                }
            }

            is DataSourceResult.Error -> handleError(res.dataSourceError)

            else -> {}
        }
    }

    /**
     * The Vegas flag takes precedence over showSrcOption: when the flag is set, the option is
     * ignored and only the Vegas destination is opened.
     */
    fun continueSetup(showSrcOption: Boolean) {
        val isVegas = appPreferences.sharedPreferences.getBoolean("is.las.vegas.flow", false)

        if (isVegas) {
            analytics.track(AnalyticsEvent.VEGAS_CONTINUE_BTN_CLICKED)
            navigate(VegasFlowDirections(0))
        } else {
            if (showSrcOption) {
                navigate(SetUpStepsDirections(0))
            } else {
                // Without the option the user is switched to punching in without GPS
                val user = appPreferences.getUser()
                // With no stored user, nothing happens and no loading is shown.
                if (user != null) {
                    val request = UpdateUserRequest(
                        id = user.id,
                        punchInType = PunchInType.NO_GPS
                    )
                    showLoading()
                    viewModelScope.launch {
                        when (val res = userRepository.updateUser(request)) {
                            is DataSourceResult.Success -> {
                                // The stored user is replaced only when the response carries one,
                                // and loading is hidden either way.
                                res.data?.data?.user?.let(appPreferences::setUser)
                                hideLoading()
                            }

                            is DataSourceResult.Error -> handleError(res.dataSourceError)

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, if the stored company has no subscription, loading is shown, the fetch is
     * launched, and continueSetup runs only after a subscription arrives. If a subscription is
     * cached, continueSetup runs at once, synchronously.
     */
    fun checkSubscriptionAndContinue(showThreeStepsOption: Boolean) {
        if (appPreferences.getCompany()?.subscription == null) {
            showLoading()
            viewModelScope.launch { fetchCompanySubscription(showThreeStepsOption) }
        } else {
            continueSetup(showThreeStepsOption)
        }
    }
}
