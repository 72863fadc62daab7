package app.ui

import androidx.lifecycle.MutableLiveData

/**
 * Fires an event that carries no value: observers get null. Must run on the main thread, like
 * setValue.
 */
fun <T> MutableLiveData<T>.call() {
    value = null
}

/**
 * Like [call], from any thread: the null value is posted to the main thread.
 */
fun <T> MutableLiveData<T>.trigger() {
    postValue(null)
}

/**
 * [call] for an event typed Unit: its observers, Kotlin lambdas taking a non-null Unit, get Unit
 * (null would fail their parameter check).
 */
@JvmName("callUnit")
fun MutableLiveData<Unit>.call() {
    value = Unit
}
