/*
 * Posts each non-null value to the mediator and drops null values.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData

class NonNullSetLambda(private val liveData: MediatorLiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value?.let(liveData::postValue)
    }
}
