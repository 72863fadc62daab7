/*
 * Posts every value, null included; postValue may be called off the main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class ValueSetLambda(private val mutableLiveData: MutableLiveData<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mutableLiveData.postValue(value)
    }
}
