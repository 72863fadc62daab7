/*
 * Reads the active network from a ConnectivityManager and packs four flags into a NetworkState:
 * connected, validated, metered and not roaming.
 */
package app.constraints

import android.net.ConnectivityManager

import androidx.work.impl.utils.getActiveNetworkCompat

import androidx.work.Logger

import androidx.work.impl.constraints.NetworkState

private val TAG = Logger.tagWithPrefix("NetworkStateTracker")

internal fun ConnectivityManager.getNetworkState(): NetworkState {
    val activeNetworkInfo = this.activeNetworkInfo
    val isConnected = activeNetworkInfo?.isConnected == true
    // If the capabilities lookup throws a SecurityException, the error is logged and the network
    // counts as unvalidated instead of the exception propagating.
    val isValidated = try {
        val networkCapabilities = this.getNetworkCapabilities(
            this.getActiveNetworkCompat(),
        )
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        networkCapabilities != null && networkCapabilities.hasCapability(16)
    } catch (e: SecurityException) {
        Logger.get().error(TAG, "Unable to validate active network", e)
        false
    }
    // The connected and not-roaming flags are true only when active network info exists, so null
    // info gives false for both.
    return NetworkState(
        isConnected,
        isValidated,
        this.isActiveNetworkMetered,
        activeNetworkInfo?.isRoaming?.not() == true,
    )
}
