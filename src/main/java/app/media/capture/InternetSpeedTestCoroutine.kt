/*
 * Starts a download speed test against the URL from the configs, or against a built-in sample when
 * the configs or that field are missing.
 */
package app.media.capture

import fr.bmartel.speedtest.SpeedTestSocket
import logging.Logger

class InternetSpeedTestCoroutine(
    private val tester: SpeedTestSocket,
    private val request: SpeedTestRunner,
    private val delayMs: Int
) {

    fun run() {
        try {
            val itemUrl = request.appPreferences.getConfigs()?.internetSpeedCheckItemUrl
                ?: DEFAULT_SAMPLE_IMAGE_URL
            // A fixed-length download: it is stopped after delayMs and reports every delayMs.
            tester.startFixedDownload(itemUrl, delayMs, delayMs)
        } catch (e: Exception) {
            // Any exception while reading the configs or starting the test is logged and reported
            // through resultCallback as a result of 0.
            Logger.instance.error(
                "Error with speedTestSocket library. Error message: " + e.localizedMessage
            )
            request.resultCallback(0L)
        }

    }

    companion object {
        private const val DEFAULT_SAMPLE_IMAGE_URL = "https://cdn.speedcheck.example/SampleImage.jpg"
    }
}
