package app.ui

import androidx.lifecycle.M_2

class ValueSetLambda(private val mutableLiveData: M_2<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Forwards every value unchanged, null included.
        mutableLiveData.j(value)
    }
}
