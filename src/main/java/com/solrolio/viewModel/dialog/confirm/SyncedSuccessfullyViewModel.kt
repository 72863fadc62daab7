/*
 * Provides one styled footer subtitle for a sync success dialog, which the span factory builds
 * from a string resource in init. It also holds a result event stream exposed under two names that
 * refer to the same object.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent

class SyncedSuccessfullyViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources
) : DialogViewModel() {
    val events = SingleLiveEvent<Unit>()
    val eventsReadOnly: SingleLiveEvent<Unit> = events

    val subtitle = MutableLiveData<SpanProperties>()

    init {
        subtitle.value = spanPropertiesBuilder.build(
            resources.getString(R.string.dialog_synced_footer_span)
        )
    }
}
