/*
 * Dialog view model that holds an IntentFactory and exposes intentEvent, a SingleLiveEvent
 * carrying an Intent to its screen.
 */
package com.solrolio.viewModel.dialog.permission

import android.content.Intent
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.IntentFactory

class AskEnableLocationPermissionViewModel(private val intentUtils: IntentFactory) : DialogViewModel() {

    val intentEvent = SingleLiveEvent<Intent>()
}
