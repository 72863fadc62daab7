/*
 * Holds the attribution SDK instance, preferences and logger, and creates the conversion and
 * deep-link handlers, which reach these through this manager.
 */
package app.attribution

import app.di.AppContext
import app.logging3.ConditionalLogger
import app.preferences.flow.AppPreferences
import com.appsflyer.AppsFlyerLib

class AppsFlyerManager(
    val context: AppContext,
    val appsFlyerInstance: AppsFlyerLib,
    val appPreferences: AppPreferences,
    val unauthorizedLogger: ConditionalLogger
) {

    val conversionHandler = ConversionHandler(
        manager = this
    )

    val deepLinkHandler = DeepLinkHandler(
        manager = this
    )
}
