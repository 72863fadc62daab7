/*
 * Supplies the cached user's first name word to the final onboarding screen, for example "Ana
 * Maria" gives "Ana", and an empty string without a user or name.
 */
package com.solrolio.viewModel.onboarding.thirdStep

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class OnboardingAllSetViewModel(appPreferences: AppPreferences) : BaseViewModel() {

    val fullName = MutableLiveData<String>()

    init {
        val firstName = appPreferences.getUser()?.name?.substringBefore(" ")
        fullName.value = firstName ?: ""
    }
}
