package app.ui

import androidx.lifecycle.L_2

/**
 * Forwards every value unchanged, null included.
 */
class SetValueLambda(private val liveData: L_2<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        liveData.j(value)
    }
}
