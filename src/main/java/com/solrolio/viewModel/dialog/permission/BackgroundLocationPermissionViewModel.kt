package com.solrolio.viewModel.dialog.permission

import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class BackgroundLocationPermissionViewModel(
    private val appPreferences: AppPreferences
) : DialogViewModel() {

    private val resultEvent = SingleLiveEvent<Unit>()
    /**
     * Public view of the same event object as the private field above.
     */
    val resultEvents: SingleLiveEvent<Unit> = resultEvent
}
