/*
 * Adapts download speed-test events into SpeedTestRunner's resultCallback. It reports the
 * completed rate in kilobytes per second and 0 on any error, and it ignores progress events.
 */
package app.media.capture

import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

/**
 * SpeedTest callback'lerini [SpeedTestRunner.resultCallback] üzerinden aktaran adaptör.
 */
class SpeedTestCallback(
    private val speedTestRunner: SpeedTestRunner,
) : ISpeedTestListener {
    override fun onCompletion(report: SpeedTestReport) {
        // bit/s → kB/s
        val downloadSpeed = report.transferRateBit.toLong() / 8000
        speedTestRunner.resultCallback(downloadSpeed)
    }

    override fun onProgress(percent: Float, report: SpeedTestReport) = Unit

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
        speedTestRunner.resultCallback(0L)
    }
}
