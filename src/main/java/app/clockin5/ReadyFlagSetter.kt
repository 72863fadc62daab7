package app.clockin5

import androidx.lifecycle.MediatorLiveData

/**
 * Sets [liveData] to true when the first value is false and the second value is true, false otherwise.
 * Sets nothing unless both values are non-null.
 */
class ReadyFlagSetter(
    private val values: Array<Any?>,
    private val liveData: MediatorLiveData<Boolean>
) : () -> Unit {
    override fun invoke() {
        val locationAvailable    = values[0] as Boolean?
        val isGeofence           = values[1] as Boolean?
        val ready = if (locationAvailable != null && isGeofence != null) {
            // The result is true only when the first value is false and the second is true.
            !locationAvailable && isGeofence
        } else {
            null
        }
        // A null result leaves the current value untouched, so the flag changes only once both
        // inputs are known.
        ready?.let { liveData.postValue(it) }
    }
}
