package com.solrolio.viewModel.dialog.permission

import android.content.Intent
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.IntentFactory as IntentUtils

/**
 * Carries Intents from this dialog to whatever observes it.
 */
class AskEnableLocationPermissionViewModel(private val intentUtils: IntentUtils) : DialogViewModel() {

    val intentEvent = SingleLiveEvent<Intent>()
}
