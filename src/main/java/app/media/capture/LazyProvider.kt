/*
 * A callable that yields one of two values picked by index: with 0, the Wi-Fi system service from
 * a WifiStateChecker's context; otherwise, the process start time on the System.nanoTime clock.
 * The create argument must be of the type the chosen branch casts to, or the cast throws.
 */
package app.media.capture

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import sdk.device.ApiLevelProvider
import sdk.feature.TimeConstants
import java.util.concurrent.TimeUnit

class LazyProvider<out T : Any>(private val create: T, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val context = (create as WifiStateChecker).context
                context.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
            }
            else -> {
                val api = (create as ApiLevelProvider).apiLevel()
                if (api >= Build.VERSION_CODES.N) {
                    // Process start time expressed on the System.nanoTime() clock
                    val elapsedMillis = (SystemClock.elapsedRealtime() -
                            Process.getStartElapsedRealtime())
                    val monotonicNanos = System.nanoTime()
                    // Subtracting uptime from now dates the start. With 5000 ms since start and
                    // nanoTime N, the result is N - 5,000,000,000.
                    val millisInNanos = TimeUnit.MILLISECONDS.toNanos(elapsedMillis)
                    monotonicNanos - millisInNanos
                } else {
                    TimeConstants.fallbackStartNanos
                }
            }
        }
    }
}
