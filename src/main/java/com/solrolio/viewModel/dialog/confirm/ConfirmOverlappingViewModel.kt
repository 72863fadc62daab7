/*
 * Prepares two styled text blocks for an overlap dialog and an event stream for its result. Both
 * LiveData fields are set synchronously in init, so observers see them at once. The subtitle goes
 * through the span factory, while the description is built directly.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import span.SpanAction
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent

class ConfirmOverlappingViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources
) : DialogViewModel() {

    val events = SingleLiveEvent<Unit>()
    val eventsReadOnly: SingleLiveEvent<Unit> = events

    val subtitle = MutableLiveData<SpanProperties>()
    val description = MutableLiveData<SpanProperties>()

    init {
        subtitle.value = spanPropertiesBuilder.build(
            resources.getString(R.string.project_settings_overlap_dialog_sub_title_span)
        )

        // Unlike the subtitle, this span is built directly with a fixed font and color and is
        // tagged with SpanAction.OVERLAP_DESCRIPTION.
        description.value = SpanProperties(
            R.font.poppins_semibold,
            R.color.construction_grey,
            resources.getString(R.string.project_settings_overlap_dialog_description_span),
            null,
            false,
            action = SpanAction.OVERLAP_DESCRIPTION
        )
    }
}
