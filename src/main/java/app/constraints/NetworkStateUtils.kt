package app.constraints

import android.net.ConnectivityManager

import connectivity.ActiveNetworkHelper
import connectivity.NetworkCapabilitiesHelper

import logging.LogHelper

import com.solrolio.enums.NetworkState

internal val TAG = LogHelper.tagWithPrefix("NetworkStateTracker")

/**
 * Returns the current NetworkState; a missing active network reads as disconnected.
 */
internal fun ConnectivityManager.getNetworkState(): NetworkState {
    val activeNetworkInfo = this.activeNetworkInfo
    val isConnected = activeNetworkInfo?.isConnected == true
    // A SecurityException while reading capabilities is logged and counts as not validated, so the
    // rest of the state is still returned.
    val isValidated = try {
        val networkCapabilities = NetworkCapabilitiesHelper.getCapabilities(
            this,
            ActiveNetworkHelper.getActiveNetwork(this),
        )
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED
        networkCapabilities != null && NetworkCapabilitiesHelper.hasCapability(networkCapabilities, 16)
    } catch (e: SecurityException) {
        LogHelper.get().error(TAG, "Unable to validate active network", e)
        false
    }
    return NetworkState(
        isConnected,
        isValidated,
        this.isActiveNetworkMetered,
        activeNetworkInfo?.isRoaming?.not() == true,
    )
}
