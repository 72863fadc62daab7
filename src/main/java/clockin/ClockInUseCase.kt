package clockin

import android.content.Intent
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel

/**
 * The view model of AskEnableLocationPermissionDialog: it builds the app-settings intent and hands
 * the dialog the intent to start.
 */
class ClockInUseCase(val intentFactory: IntentFactory) : EventViewModel() {
    val startActivityEvent = SingleLiveEvent<Intent>()
    val dismissEvent = SingleLiveEvent<Unit>()
}
