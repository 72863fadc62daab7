package app.media.capture

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import fr.bmartel.speedtest.SpeedTestSocket
import timber.log.Timber

suspend fun speedTestCoroutine(
    receiverScope:   ProducerScope<Long>,
    quickTest:       Boolean,
    speedTestRunner: SpeedTestRunner)
{
        val speedTest = SpeedTestSocket()

        var listener = SpeedTestListener(receiverScope)

        // The listener stays attached until the channel closes, when awaitClose removes it.
        speedTest.d.add(listener)

        // The reporting interval is in milliseconds: 1000 for a quick test, 10000 otherwise.
        val reportingInterval = (if (quickTest)
        {
            //1 saniye
            1000
        }
        else
        {
            //10 saniye
            10000
        })

        if (reportingInterval >= 0)
        {
            speedTest.f = reportingInterval
        }

        try
        {
            val url =
                speedTestRunner.appPreferences.configs?.internetSpeedCheckItemUrl
                    ?: "https://cdn.example/SampleImage.jpg"

            ////Check Internet speed
            speedTest.h.also { speedTestTask ->
                // start speed test timer, if interval is set
                val reportInterval = speedTest.i
                // Scheduling happens only while the task's flag is unset, and the flag is set
                // right after, so repeated starts do not stack timers.
                if (reportInterval != -1 && !speedTestTask.u) {
                    val executor = speedTestTask.x
                    // A missing or shut-down executor is replaced with a new single-thread
                    // scheduler.
                    if (executor == null || executor.isShutdown)
                        speedTestTask.x = Executors.newScheduledThreadPool(1)

                    val scheduledExecutor = speedTestTask.x
                    // The first report comes after one interval, then one every interval.
                    scheduledExecutor.scheduleAtFixedRate(
                        Ch.d_2(speedTest),
                        reportInterval.toLong(),
                        reportInterval.toLong(),
                        TimeUnit.MILLISECONDS
                    )
                    speedTestTask.u = true
                }
                speedTestTask.l(url)
            }

        }
        catch(e : Exception)
        {
            Timber.w("Error with speedTestSocket library. Error message: " + e.localizedMessage)
            // A failure to start still sends 0, so collectors receive a value.
            receiverScope.send(0L)
        }

        // kapanmadan önce yapacağımız işler
        receiverScope.awaitClose
        {
            // This runs when the flow is closed or cancelled, so no further reports reach the
            // closed channel.
            speedTest.d.remove(listener)
        }
}
