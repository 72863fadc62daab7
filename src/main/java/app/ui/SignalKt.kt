package app.ui

import androidx.lifecycle.L_2
import androidx.lifecycle.M_2

fun M_2<Unit>.signal() {
    j(Unit)
}

fun L_2<Any?>.toMutableLiveData(): M_2<Any?> {
    val mutable = M_2<Any?>()
    // Each call registers a new observer and returns a new holder.
    f(
        FunctionObserver(
            { value ->
                mutable.j(value)
            }
        )
    )
    return mutable
}

fun M_2<Unit>.signalAsync() {
    k(Unit)
}
