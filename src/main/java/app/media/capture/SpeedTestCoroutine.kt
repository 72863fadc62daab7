/*
 * Runs one download speed test inside a channel producer. The listener sends the measured kB/s
 * into the ProducerScope, and a start failure sends 0. The producer then stays suspended until the
 * channel closes.
 */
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

        speedTest.addSpeedTestListener(listener)

        // Passed to startDownload as the report interval in milliseconds: 1000 for a quick test,
        // otherwise 10000.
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

        try
        {
            val url =
                speedTestRunner.appPreferences.configs?.internetSpeedCheckItemUrl
                    ?: "https://cdn.example/SampleImage.jpg"

            speedTest.startDownload(url, reportingInterval)
        }

        catch(e : Exception)
        {
            Timber.w("Error with speedTestSocket library. Error message: " + e.localizedMessage)
            receiverScope.send(0L)
        }

        // kapanmadan önce yapacağımız işler
        receiverScope.awaitClose {
            speedTest.removeSpeedTestListener(listener)
        }
}
