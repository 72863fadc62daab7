/*
 * As soon as it is created, records through notificationHelper that the battery optimization
 * restriction was shown, and exposes intentEvent for an Intent the screen handles.
 */
package com.solrolio.viewModel.dialog.restriction

import android.content.Intent
import app.camera.NotificationHelper
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.core.IntentFactory

class BatteryOptimizationRestrictionViewModel(
    private val intentUtils: IntentFactory,
    notificationHelper: NotificationHelper,
) : DialogViewModel() {

    val intentEvent = SingleLiveEvent<Intent>()

    init {
        notificationHelper.setBatteryOptimizationRestrictionShown(true)
    }
}
