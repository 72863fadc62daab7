package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Unit>.signal() {
    value = Unit
}

fun LiveData<Any?>.toMutableLiveData(): MutableLiveData<Any?> {
    val mutable = MutableLiveData<Any?>()
    // Each call registers a new observer and returns a new holder.
    observeForever(
        FunctionObserver(
            { value ->
                mutable.postValue(value)
            }
        )
    )
    return mutable
}

fun MutableLiveData<Unit>.signalAsync() {
    postValue(Unit)
}
