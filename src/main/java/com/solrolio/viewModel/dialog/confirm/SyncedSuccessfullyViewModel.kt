package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import span.SpanPropertiesBuilder
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import dialog.DialogViewModel
import event.SingleLiveEvent

class SyncedSuccessfullyViewModel(
    spanPropertiesBuilder: SpanPropertiesBuilder,
    resources: Resources
) : DialogViewModel() {
    val events = SingleLiveEvent<Unit>()
    val eventsReadOnly: SingleLiveEvent<Unit> = events

    val subtitle = MutableLiveData<SpanProperties>()

    /**
     * The value is set directly, so the subtitle exists once construction finishes, and
     * construction must run on the main thread.
     */
    init {
        subtitle.value = spanPropertiesBuilder.build(
            resources.getString(R.string.dialog_synced_footer_span)
        )
    }
}
