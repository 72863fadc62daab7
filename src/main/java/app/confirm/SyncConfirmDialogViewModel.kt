/*
 * Exposes a sync confirmation message and a one-shot confirm signal. The message is built once
 * from a localized string through the span factory and posted at construction. The confirm signal
 * is a SingleLiveEvent that is published under two names.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.SpanPropertiesFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties

class SyncConfirmDialogViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
) : EventViewModel() {

    /**
     * Posted asynchronously, so observers receive the message after main-thread dispatch, not from
     * value immediately.
     */
    val message = MutableLiveData<SpanProperties>().apply {
        postValue(SpanPropertiesFactory.createSpanProperties(
            spanPropertiesBuilder, resources.getString(R.string.confirm_sync_message)
        ))
    }

    /**
     * confirmSignals and confirmSignal are the same instance, so an event sent through either name
     * reaches observers of both.
     */
    private val _confirmSignal = SingleLiveEvent<Unit>()
    val confirmSignals = _confirmSignal
    val confirmSignal = _confirmSignal

}
