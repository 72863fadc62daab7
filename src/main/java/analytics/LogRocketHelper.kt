package analytics

import android.app.Application
import android.content.Context
import android.util.Log
import app.di.AppContext
import app.preferences.flow.AppPreferences
import com.logrocket.core.G_2
import com.logrocket.core.K_2
import com.logrocket.core.LogRocketCore
import com.logrocket.core.i_2
import java.util.Objects
import java.util.concurrent.ExecutorService
import app.di.AppLogger
import persistence.PersistenceException

class LogRocketHelper(val context: AppContext, val appPreferences: AppPreferences) {

    /**
     * Starts LogRocket only when the application context is an Application instance; otherwise it
     * only logs an error.
     */
    fun initLogRocket() {
        @Suppress("UNUSED_VARIABLE")
        val executor: ExecutorService = G_2.a
        // This is checked before the cast below, so the cast to Application cannot fail.
        val applicationContext: Context? = context.applicationContext
        if (applicationContext == null) {
            Log.e("LogRocket", "The provided context does not yet have an Application instance attached.")
        } else if (!Application::class.java.isAssignableFrom(applicationContext.javaClass)) {
            Log.e("LogRocket", "The provided context does not have a valid Application instance attached.")
        } else {
            val application = applicationContext as Application
            val options = i_2()
            options.a = "<logrocket-app-id>"
            // Every failure from initialization is caught here, so this method does not throw from
            // initialization.
            try {
                LogRocketCore.c(application, context, options)
            } catch (e: G_2.a_2) {
                val message = e.message
                // Throws NullPointerException out of this catch block if the exception has no
                // message.
                Objects.requireNonNull(message)
                Log.e("LogRocket", message)
            } catch (e: G_2.e_2) {
                val message = e.message
                Objects.requireNonNull(message)
                Log.w("LogRocket", message)
            } catch (e: G_2.c_2) {
                val message = e.message
                Objects.requireNonNull(message)
                Log.w("LogRocket", message)
            } catch (e: PersistenceException) {
                Log.e("LogRocket", "Failed to initialize persistence system.", e)
            } catch (e: Throwable) {
                // After logging, the throwable is also passed to K_2.d.
                Log.e("LogRocket", e.message, e.cause)
                K_2.d(e)
            }
        }
    }

    /**
     * Logs and returns without identifying anyone when no user is stored; the name sent may be
     * null.
     */
    fun identifyUser() {
        val user = appPreferences.user
        if (user == null) {
            AppLogger.instance.log("LogRocketHelper - Can't identify user")
            return
        }

        val name = appPreferences.user?.name
        G_2.a(user.id, hashMapOf("name" to name))
    }
}
