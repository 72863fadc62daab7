package app.onboarding3

import app.livedata.SingleLiveEvent
import logging.Logger

/**
 * Abstract base class for state and behavior related to location permissions.
 *
 * This ViewModel extends [BaseViewModel] and exposes two single-use events
 * related to location permission handling.
 */
abstract class LocationPermissionViewModel : BaseViewModel() {

	/**
	 * Separate grant and deny events let observers react to each outcome; onLocationGranted only
	 * logs and signals neither.
	 */
	val mutableGrantEvent = SingleLiveEvent<Unit>()
	val mutableDenyEvent = SingleLiveEvent<Unit>()

	/**
	 * Called when the location permission is granted.
	 * Logs an informational message indicating that location permission has been granted.
	 */
	open fun onLocationGranted() {
		Logger.instance.info("Location Permission is GRANTED!")
	}
}
