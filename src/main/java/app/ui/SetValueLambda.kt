/*
 * Sets each value directly, null included; setValue must run on the main thread.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData

class SetValueLambda(private val liveData: MediatorLiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        liveData.value = value
    }
}
