/*
 * Reports whether the GPS or network location provider is enabled, logging each answer; a null
 * manager counts as disabled.
 */
package app.ui

import android.location.LocationManager
import timber.log.Timber

fun isGpsEnabled(locationManager: LocationManager?): Boolean {
    // Comparing with true turns a null result into false.
    val isEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    Timber.d("Is GPSLocationProvider available: $isEnabled ")
    return isEnabled
}

fun isNetworkEnabled(locationManager: LocationManager?): Boolean {
    val isEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    Timber.d("Is NetworkLocationProvider available: $isEnabled ")
    return isEnabled
}
