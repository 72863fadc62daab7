/*
 * Pushes speed-test outcomes into a producer channel: the completed download rate in kB/s, or 0 on
 * error. Each send runs in a coroutine launched on the producer scope, because these library
 * callbacks are plain functions while send suspends.
 */
package app.media.capture

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

class SpeedTestListener(
    private val receiverScope: ProducerScope<Long>) : ISpeedTestListener
{
    override fun onCompletion(report: SpeedTestReport) {
        // called when download/upload is complete
        receiverScope.launch {
            // bit/s → kB/s
            val kbsvalue = (report.transferRateBit.toLong() / 8000)
            receiverScope.send(kbsvalue)
        }
    }

    // called to notify download/upload progress
    override fun onProgress(percent: Float, report: SpeedTestReport?) {
    }

    // called if download/upload failed
    override fun onError(speedTestError: SpeedTestError?, errorMessage: String?) {
        receiverScope.launch {
            receiverScope.send(0L)
        }
    }
}
