/*
 * Receives the location permission result and, when it is granted, tells the fragment's location
 * view model; a denial is only logged.
 */
package com.solrolio.view.fragment.base

import result.ResultCallback
import logging.Logger

/** Handles the result of the location permission request. */
class LocationPermissionCallback(val locationFragment: BaseLocationFragment): ResultCallback {
    override fun onResult(result: Any?) {
        // A null or non-Boolean result makes this cast throw.
        val isGranted = result as Boolean
        if (isGranted) {
            locationFragment.locationViewModel.onLocationPermissionGranted()
        } else {
            Logger.instance.log("Location Permission is DENIED!")
        }
    }
}
