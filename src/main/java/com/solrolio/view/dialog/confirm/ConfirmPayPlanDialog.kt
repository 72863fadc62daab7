/*
 * Shows a confirmation whose message is formatted from a pair of span values, with each part
 * styled. One view model instance backs both base-class view-model properties. The single-span
 * hook has no body, so only the pair observer writes the text.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import com.solrolio.entity.properties.SpanProperties
import app.confirm.ConfirmPayPlanViewModel
import app.ui.applySpanProperties
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel

class ConfirmPayPlanDialog : Hilt_ConfirmPayPlanDialog() {

    private val payPlanViewModel: ConfirmPayPlanViewModel by viewModels()

    // String resource ids
    override fun getTitleResId(): Int = 2132017595
    override fun getMessageResId(): Int = 2132017527

    override val viewModel: SpanPropertiesViewModel
        get() = payPlanViewModel
    override val baseViewModel: EventViewModel
        get() = payPlanViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission formats the message resource with the original text first and the changed
        // text second, then styles both parts.
        payPlanViewModel.payPeriodNames.observe(this) { (original, changed) ->
            binding!!.messageTV.apply {
                setText(getString(getMessageResId(), original.spanText, changed.spanText))
                applySpanProperties(original)
                applySpanProperties(changed)
            }
        }
    }

    override fun showSpanMessage(spanProperties: SpanProperties) {
    }
}
