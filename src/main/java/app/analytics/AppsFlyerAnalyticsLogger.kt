/*
 * Holds the AppsFlyer instance the coordinator sets the customer user ID on.
 */
package app.analytics

import app.di.AppContext
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalyticsLogger(
    val context: AppContext,
    val appsFlyerInstance: AppsFlyerLib
) {
}
