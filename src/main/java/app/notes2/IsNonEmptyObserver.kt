/*
 * Writes whether each received string is non-empty, as decided by isNonEmpty, into the wrapped
 * LiveData.
 */
package app.notes2

import androidx.lifecycle.MutableLiveData
import app.ui.isNonEmpty

class IsNonEmptyObserver(
    private val liveData: MutableLiveData<Boolean>,
) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        liveData.value = it.isNonEmpty()
    }
}
