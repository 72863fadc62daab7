package app.ui

import androidx.lifecycle.L_2

class NonNullSetLambda(private val liveData: L_2<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null values are dropped and never reach liveData.
        value?.let(liveData::j)
    }
}
