/*
 * Confirms a change of clock-in type in a dialog where one PunchInTypeViewModel serves as both the
 * event and span-properties view model. Each punch-in value rewrites the subtitle from the message
 * string and, when it is non-null, styles it. The inherited span-message hook is left empty.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import app.confirm.PunchInTypeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applySpanProperties
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

@AndroidEntryPoint
class ConfirmClockInTypeChangeDialog : Hilt_ConfirmClockInTypeChangeDialog() {

    private val punchInTypeViewModel: PunchInTypeViewModel by viewModels()

    override val baseViewModel: EventViewModel
        get() = punchInTypeViewModel
    override val viewModel: SpanPropertiesViewModel
        get() = punchInTypeViewModel

    override fun getTitleResId(): Int = R.string.confirm_change_clock_in_type_title
    override fun getMessageResId(): Int = R.string.confirm_change_clock_in_type_message

    override fun observeViewModel() {
        super.observeViewModel()
        punchInTypeViewModel.punchIn.observe(this) { punchIn ->
            binding!!.subtitleText.run {
                // Formatting comes before styling so the spans land on the new text. A null value
                // still resets the subtitle.
                text = getString(getMessageResId(), punchIn?.spanText)
                punchIn?.let { applySpanProperties(it) }
            }
        }
    }

    override fun showSpanMessage(spanProperties: SpanProperties) {

    }

}
