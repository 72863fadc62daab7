/*
 * Handles deep-link results from the attribution SDK. Found links are logged raw, a missing link
 * produces a warning and errors are logged at debug level. Any other status is ignored.
 */
package app.attribution

import logging.Logger
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status

class DeepLinkHandler(
    private val manager: AppsFlyerManager
) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        when (result.status) {
            Status.FOUND -> {
                val deepLinkObj = result.deepLink
                // A FOUND status can still carry a null deep link, and in that case nothing is
                // logged.
                if (deepLinkObj != null) {
                    val payload = deepLinkObj.toString()
                    manager.unauthorizedLogger.info("AF RAW [deep link data]: $payload")
                }
            }

            Status.NOT_FOUND -> {
                // Only reported while no user is signed in.
                if (!manager.unauthorizedLogger.appPreferences.isUserLogged()) {
                    // Goes through the global Logger rather than the manager's own logger.
                    Logger.warn(
                        "AF deep link not found"
                    )
                }
            }

            Status.ERROR -> {
                manager.unauthorizedLogger.debug(text = "AF deep link error: ${result.error}")
            }

            else -> {}
        }
    }
}
