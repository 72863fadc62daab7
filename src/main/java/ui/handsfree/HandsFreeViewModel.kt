package ui.handsfree

import androidx.lifecycle.M_2
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class HandsFreeViewModel(
    appPreferences: AppPreferences
) : BaseViewModel() {

    val gifUrl = M_2<String>()

    init {
        // Holds null when configs are absent or have no hands-free GIF URL.
        gifUrl.k(appPreferences.configs?.androidHandsFreeGifUrl)
    }

}
