package ca

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ui.orFalse
import app.ui.orZero

/**
 * Event and null helpers of the view models that call them in static form. An event here carries
 * no value: firing it sets null, so each observer gets one change (the same as
 * [app.ui.call] and [app.ui.trigger]).
 */
object LiveDataUtils {

    /**
     * Fires the event: at once on the main thread, else posted to it, so a call from a coroutine
     * on another dispatcher does not throw.
     */
    fun <T> call(liveData: MutableLiveData<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = null
        } else {
            liveData.postValue(null)
        }
    }

    /** Same as [call]. */
    fun <T> fire(liveData: MutableLiveData<T>) = call(liveData)

    /** Posts the event to the main thread; observers get it on the next main loop pass. */
    fun <T> trigger(liveData: MutableLiveData<T>) {
        liveData.postValue(null)
    }

    /** Sets the event at once; main thread only, like setValue. */
    fun <T> triggerNow(liveData: MutableLiveData<T>) {
        liveData.value = null
    }

    /**
     * Sets the event back to no value, from any thread; screens that observe it start over from a
     * clean state.
     */
    fun <T> resetEvent(liveData: MutableLiveData<T>) = call(liveData)

    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    /** Null counts as false. */
    fun toBoolean(value: Boolean?): Boolean = value == true

    fun orZero(value: Int?): Int = value.orZero()

    fun orZero(value: Long?): Long = value.orZero()

    fun orZero(value: Double?): Double = value.orZero()
}
