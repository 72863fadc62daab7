package app.ext

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Date

/**
 * A LiveData holding [combine] of the latest values of all [sources]; it is recomputed whenever any
 * source emits (a source that has not emitted yet gives null).
 */
fun <R> combineLatest(vararg sources: LiveData<*>, combine: (List<Any?>) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = { result.value = combine(sources.map { it.value }) }
    sources.forEach { source -> result.addSource(source) { update() } }
    return result
}

/** A MutableLiveData that follows this LiveData through [transform] while observed. */
fun <T, R> LiveData<T>.observeMapped(transform: (T) -> R): MutableLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value -> result.value = transform(value) }
    return result
}

/** Replaces the content of this list with [items]. */
fun <T> MutableList<T>.setAll(items: Collection<T>) {
    clear()
    addAll(items)
}

/** True when this location lies farther than [radius] metres from [center]. */
fun Location.isOutside(center: LatLng, radius: Float): Boolean {
    val distance = FloatArray(1)
    Location.distanceBetween(latitude, longitude, center.latitude, center.longitude, distance)
    return distance[0] > radius
}

/** Midnight (local time) of this date's day. */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
