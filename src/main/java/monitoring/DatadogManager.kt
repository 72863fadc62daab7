package monitoring

import app.di.AppContext
import app.preferences.flow.AppPreferences
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

/**
 * Starts the Datadog SDK once per process and tags its data with the logged-in user, so the logs
 * and crashes it collects can be traced back to a user.
 */
class DatadogManager(
    private val context: AppContext,
    private val appPreferences: AppPreferences
) {
    fun initialize() {
        if (!Datadog.isInitialized()) {
            val configuration = Configuration.Builder(CLIENT_TOKEN, ENVIRONMENT).build()
            Datadog.initialize(context, configuration, TrackingConsent.GRANTED)
        }
        // Without a stored user the data stays attributed to no one.
        appPreferences.getUser()?.let { user ->
            Datadog.setUserInfo(user.id, user.name, null)
        }
    }

    private companion object {
        const val CLIENT_TOKEN = "<datadog-client-token>"
        const val ENVIRONMENT = "prod"
    }
}
