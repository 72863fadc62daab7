/*
 * Exposes the hands-free GIF URL from stored configs; it is set once, and is null when configs are
 * absent.
 */
package ui.handsfree

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class HandsFreeViewModel(
    appPreferences: AppPreferences
) : BaseViewModel() {

    val gifUrl = MutableLiveData<String>()

    init {
        gifUrl.setValue(appPreferences.configs?.androidHandsFreeGifUrl)
    }

}
