package app.media.capture

import app.preferences.flow.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import fr.bmartel.speedtest.SpeedTestSocket

/**
 * İnternet hızı ölçümünü callback tabanlı olarak tetikleyen yardımcı.
 * Sonuç [resultCallback] üzerinden iletilir.
 */
class SpeedTestRunner(
    val appPreferences: AppPreferences,
) {
    /**
     * This defaults to a no-op, so set it before start or the results are lost.
     */
    var resultCallback: (Long) -> Unit = NoOpLongCallback
    /**
     * Hız testini [coroutineScope] içinde başlatır.
     *
     * @param coroutineScope ölçümün başlatılacağı scope
     * @param quickTest true ise 1 sn, değilse 10 sn timeout
     */
    fun start(coroutineScope: CoroutineScope, quickTest: Boolean) {
        val speedTest = SpeedTestSocket()
        val listener = SpeedTestCallback(this)
        speedTest.addSpeedTestListener(listener)

        // The interval is in milliseconds and is also handed to the coroutine.
        val reportingInterval = if (quickTest) 1000 else 10000

        // The test runs in a coroutine launched in the caller's scope, and start returns without
        // waiting for a result.
        InternetSpeedTestCoroutine(speedTest, this, reportingInterval).let { coroutine ->
            coroutineScope.launch { coroutine.run() }
        }
    }

    private object NoOpLongCallback : (Long) -> Unit {
        override fun invoke(p1: Long) {}
    }
}
