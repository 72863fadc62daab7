/*
 * Starts the LogRocket SDK against the application and tags its session with the stored user;
 * initLogRocket must run before identifyUser, which reads the user from AppPreferences.
 */
package analytics

import android.app.Application
import android.content.Context
import android.util.Log
import app.di.AppContext
import app.preferences.flow.AppPreferences
import com.logrocket.core.SDK
import app.di.AppLogger

class LogRocketHelper(val context: AppContext, val appPreferences: AppPreferences) {

    fun initLogRocket() {
        val applicationContext: Context? = context.applicationContext
        if (applicationContext == null) {
            Log.e("LogRocket", "The provided context does not yet have an Application instance attached.")
        } else if (!Application::class.java.isAssignableFrom(applicationContext.javaClass)) {
            Log.e("LogRocket", "The provided context does not have a valid Application instance attached.")
        } else {
            val application = applicationContext as Application
            try {
                SDK.init(application, context) { options -> options.setAppID("<logrocket-app-id>") }
            } catch (e: Throwable) {
                // Any failure during SDK setup is only logged, so the app keeps running without
                // the SDK.
                Log.e("LogRocket", e.message, e.cause)
            }
        }
    }

    fun identifyUser() {
        val user = appPreferences.user
        if (user == null) {
            AppLogger.instance.log("LogRocketHelper - Can't identify user")
            return
        }

        // The name is read from preferences a second time and may be null; the id comes from the
        // user checked above.
        val name = appPreferences.user?.name
        SDK.identify(user.id, hashMapOf("name" to name))
    }
}
