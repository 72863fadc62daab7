/*
 * Exposes the hands-free GIF address from the stored app configs once at construction; it is null
 * when no configs are stored.
 */
package com.solrolio.viewModel.handsFree

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class HandsFreeViewModel(
    appPreferences: AppPreferences
) : BaseViewModel() {

    val gifUrl = MutableLiveData<String>()

    init {
        gifUrl.value = appPreferences.configs?.androidHandsFreeGifUrl
    }
}
