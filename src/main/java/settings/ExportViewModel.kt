package settings

import android.content.Intent
import android.content.res.Resources
import app.core.IntentFactory
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import app.livedata.SingleLiveEvent

class ExportViewModel(
    private val intentUtils: IntentFactory,
    private val resources: Resources,
    private val appPreferences: AppPreferences
) : EventViewModel() {

    /**
     * Export and share intents travel on separate events, so each observer handles only its own
     * kind.
     */
    val exportIntents = SingleLiveEvent<Intent>()
    val shareIntents = SingleLiveEvent<Intent>()

}
