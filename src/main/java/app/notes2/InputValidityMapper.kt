/*
 * Turns each incoming text into the isNonEmpty result and posts it, so the instance can be passed
 * wherever a String-to-Unit callback is expected.
 */
package app.notes2

import androidx.lifecycle.MutableLiveData
import app.ui.isNonEmpty

class InputValidityMapper(
    private val output: MutableLiveData<Boolean>
) : Function1<String?, Unit> {

    override fun invoke(text: String?) {
        val valid = text.isNonEmpty()
        // postValue lets this run off the main thread; observers see only the latest value if
        // several arrive quickly.
        output.postValue(valid)
    }
}
