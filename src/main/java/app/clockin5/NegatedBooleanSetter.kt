package app.clockin5

import androidx.lifecycle.MutableLiveData

/**
 * Stores the logical NOT of a Boolean value in [liveData].
 */
class NegatedBooleanSetter(
    private val liveData: MutableLiveData<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The input is never null, so every call stores a value.
        liveData.postValue(!value)
    }
}
