/*
 * Reports whether Wi-Fi is on, using a WifiManager obtained lazily through LazyProvider on the
 * first check.
 */
package app.media.capture

import android.net.wifi.WifiManager
import android.os.Build
import app.di.AppContext
import javax.inject.Inject

@Suppress("DEPRECATION")
class WifiStateChecker @Inject constructor(
    val context: AppContext,
) {

    private val wifiManager by lazy { LazyProvider(this, 0).invoke() as WifiManager }

    fun isAvailable(): Boolean = isWifiEnabled()

    fun isWifiEnabled(): Boolean {
        // From Android Q the state code is read, and a radio that is still turning on already
        // counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val state = wifiManager.wifiState
            state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING
        } else {
            wifiManager.isWifiEnabled
        }
    }
}
