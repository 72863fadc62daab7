package settings

import android.content.Intent
import android.content.res.Resources
import app.core.IntentFactory
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import app.livedata.SingleLiveEvent

class ExportViewModel(
    private val intentUtils: IntentFactory,
    val resources: Resources,
    val appPreferences: AppPreferences
) : EventViewModel() {

    /**
     * Dial and mail intents travel on separate events, so each observer handles only its own
     * kind.
     */
    val exportIntents = SingleLiveEvent<Intent>()
    val mailIntents = SingleLiveEvent<Intent>()

    /** Closes the dialog once its intent is on its way. */
    fun makeEvent() = notifyEvent()

}
