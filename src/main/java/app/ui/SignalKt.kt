package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Unit>.signal() {
    value = Unit
}

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    val mutable = MutableLiveData<T>()
    // Each call registers a new observer and returns a new holder.
    observeForever(
        FunctionObserver(
            { value ->
                mutable.postValue(value as T)
            }
        )
    )
    return mutable
}

/** The same signal, for callers that hand the event in. */
@JvmName("signalAsyncOf")
fun signalAsync(event: MutableLiveData<Unit>) = event.signalAsync()

fun MutableLiveData<Unit>.signalAsync() {
    postValue(Unit)
}

/** Fires a payload-less event. */
fun app.livedata.SingleLiveEvent<Unit>.execute() = emit(Unit)
