package app.clockin5

import androidx.lifecycle.M_2

/**
 * Stores the logical NOT of a Boolean value in [liveData].
 */
class NegatedBooleanSetter(
    private val liveData: M_2<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The input is never null, so every call stores a value.
        liveData.j(!value)
    }
}
