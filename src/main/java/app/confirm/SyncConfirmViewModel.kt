/*
 * Exposes a sync confirmation message and a one-shot confirm signal. The message is built from a
 * localized string by the span factory at construction, and the SingleLiveEvent is exposed
 * directly.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.SpanPropertiesFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.R

class SyncConfirmViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
) : EventViewModel() {

    /**
     * The LiveData is typed Any?, so observers must cast the value to the type the span factory
     * returns.
     */
    val message = MutableLiveData<Any?>().apply {
        k(spanPropertiesBuilder.createSpanProperties(
            message = resources.getString(R.string.confirm_sync_message)
        ))
    }

    private val _confirmSignal = SingleLiveEvent<Unit>()
    val confirmSignals = _confirmSignal

}
