/*
 * Backs a pay plan confirmation dialog that shows the current plan and the approved plan.
 * payPlanState supplies both plans and is resolved once. updateLabels turns their name resources
 * into spans, and savedArgs returns the approved plan. The message text is always the empty
 * subtitle.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.properties.SpanProperties
import args.PayPlanState
import dialog.SpanDialogViewModel

class ConfirmPayPlanViewModel(
    private val resources: Resources,
    private val savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    private val subtitle: String = ""
    /**
     * Shared by savedArgs and updateLabels; whichever of them runs first triggers the single
     * payPlanState call.
     */
    private val periods: Lazy<PayPlanState> = lazy { payPlanState(resources) }
    val planSelection = MutableLiveData<Pair<SpanProperties, SpanProperties>>()
    val planSelectionReadOnly: MutableLiveData<Pair<SpanProperties, SpanProperties>> = planSelection

    override fun dialogKey(): String = "confirm.pay.plan"

    override fun savedArgs(): Bundle? = bundleOf(
        "pay_period_approved" to periods.value.approvedPayPeriod
    )

    override fun updateLabels() {
        val currentPlanTitle = resources.getString(periods.value.currentPayPeriod.payPeriodName)
        val currentPlanSpan = spanPropertiesBuilder.build(currentPlanTitle)
        val newPlanSpan = spanPropertiesBuilder.build(resources.getString(periods.value.approvedPayPeriod.payPeriodName))
        // The first element is the current plan and the second is the approved one; assigning
        // value must happen on the main thread.
        planSelection.value = Pair(currentPlanSpan, newPlanSpan)
    }


    override fun buildMessage(): String = subtitle
}
