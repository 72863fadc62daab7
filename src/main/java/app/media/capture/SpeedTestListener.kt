package app.media.capture

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class SpeedTestListener(
    private val receiverScope: ProducerScope<Long>) : Dh.a_2
{
    override fun a(report: Ch.c_2) {
        // called when download/upload is complete
        receiverScope.launch {
            // bit/s → kB/s
            val kbsvalue = (report.a.toLong() / 8000)
            receiverScope.send(kbsvalue)
        }
    }

    // called to notify download/upload progress
    override fun b(report: Ch.c_2?) {
    }

    // called if download/upload failed
    override fun c(speedTestError: Eh.c_2?, errorMessage: String?) {
        // A failure is reported as 0, the same value as the startup error path.
        receiverScope.launch {
            receiverScope.send(0L)
        }
    }
}
