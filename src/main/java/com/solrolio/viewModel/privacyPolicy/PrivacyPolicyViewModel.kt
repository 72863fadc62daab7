package com.solrolio.viewModel.privacyPolicy

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository

class PrivacyPolicyViewModel(
    private val repository: HeadOfficeRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    val gifUrl = MutableLiveData<String>()

    init {
        // postValue allows the call from any thread. With no configs, null is posted.
        gifUrl.postValue(appPreferences.configs?.androidPrivacyPolicyGifUrl)
    }

}
