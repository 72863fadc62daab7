package app.media.capture

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import logging.Logger2
import speedtest.SpeedTest
import speedtest.SpeedTestRunnable
import speedtest.SpeedTestTimerTask

/**
 * Starts one download-based speed test on the tester's socket; any exception is logged and
 * reported as a result of 0.
 */
class InternetSpeedTestCoroutine(
    private val tester: SpeedTest,
    private val request: SpeedTestRunner,
    private val delayMs: Int
) {

    fun run() {
        try {
            // Falls back to the built-in sample image when the configs or the item URL are null.
            val itemUrl = request.appPreferences.getConfigs()?.internetSpeedCheckItemUrl
                ?: DEFAULT_SAMPLE_IMAGE_URL
            val delay = delayMs
            val interval = tester.intervalMs
            val socket = tester.socket
            // An interval of -1 means no periodic timer. timerStarted keeps each socket to a
            // single fixed-rate timer across runs.
            if ((interval != -1) && (!socket.timerStarted)) {
                // The executor is recreated when it is null or already shut down, because
                // scheduling on a shut-down executor throws.
                if (socket.executor?.isShutdown != false) {
                    socket.executor = Executors.newScheduledThreadPool(1)
                }
                socket.executor!!.scheduleAtFixedRate(
                    SpeedTestTimerTask(tester), interval.toLong(), interval.toLong(),
                    TimeUnit.MILLISECONDS
                )
                socket.timerStarted = true
            }
            if (socket.executor?.isShutdown != false) {
                socket.executor = Executors.newScheduledThreadPool(1)
            }
            // This task fires once after delayMs, while the download below starts right away.
            socket.executor!!.schedule(SpeedTestRunnable(tester), delay.toLong(), TimeUnit.MILLISECONDS)
            val repeatInterval = tester.intervalMs
            if ((repeatInterval != -1) && (!socket.timerStarted)) {
                if (socket.executor?.isShutdown != false) {
                    socket.executor = Executors.newScheduledThreadPool(1)
                }
                socket.executor!!.scheduleAtFixedRate(
                    SpeedTestTimerTask(tester), repeatInterval.toLong(), repeatInterval.toLong(),
                    TimeUnit.MILLISECONDS
                )
                socket.timerStarted = true
            }
            socket.startDownload(itemUrl)
        } catch (e: Exception) {
            Logger2.instance.error(
                "Error with speedTestSocket library. Error message: " + e.localizedMessage
            )
            // The callback still fires on failure, with 0.
            request.resultCallback(0L)
        }

    }

    companion object {
        private const val DEFAULT_SAMPLE_IMAGE_URL = "https://cdn.speedcheck.example/SampleImage.jpg"
    }
}
