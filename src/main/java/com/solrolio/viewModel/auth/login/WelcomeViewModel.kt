/*
 * Reads the stored user and company once, when the view model is created, and logs a
 * welcome-screen analytics event. It then exposes the user, company and owner names as LiveData
 * for the screen to observe.
 */
package com.solrolio.viewModel.auth.login

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class WelcomeViewModel (
    appPreferences: AppPreferences,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val userName = MutableLiveData<String>()
    val companyName = MutableLiveData<String>()
    val ownerName = MutableLiveData<String>()

    init {
        // Fetch user info dynamically from preferences
        val user = appPreferences.getUser()
        // A missing user or a null name falls back to an empty string, so observers always receive
        // a non-null value.
        val userNameValue = user?.name ?: ""
        val companyNameValue = appPreferences.getUser()?.companyName ?: ""

        // Fetch company/ owner info dynamically from preferences
        val company = appPreferences.getCompany()
        val ownerNameValue = company?.ownerName ?: ""

        analyticsTracker.track(AnalyticsEvent.EMPLOYEE_WELCOME_SCREEN_APPEARED)

        userName.setValue(userNameValue)
        companyName.setValue(companyNameValue)
        ownerName.setValue(ownerNameValue)

    }

}
