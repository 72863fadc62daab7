/*
 * Backs a dialog confirming a switch between two pay plans. The old and new plans come from dialog
 * args parsed lazily from the SavedStateHandle, so nothing is read until a member first needs
 * them. loadSpanProperties turns each plan's pay period name resource into SpanProperties and
 * publishes both as one (old, new) pair. createArguments forwards only the new plan.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmPayPlanDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.entity.properties.SpanProperties

class ConfirmPayPlanViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    private val savedStateHandle: SavedStateHandle
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * Unlike the confirm view models that parse args in init, this is lazy, so any failure from
     * fromSavedStateHandle surfaces on first use rather than in the constructor.
     */
    private val args: ConfirmPayPlanDialogArgs by lazy { ConfirmPayPlanDialogArgs.fromSavedStateHandle(savedStateHandle) }

    private val _payPeriodNames = MutableLiveData<Pair<SpanProperties, SpanProperties>>()
    val payPeriodNames : LiveData<Pair<SpanProperties, SpanProperties>> = _payPeriodNames

    /**
     * No title is kept here, so the key is a fixed constant.
     */
    override fun getSpanKey(): String {
        return ""
    }

    override fun getSpanTitle(): String {
        return "confirm.pay.plan"
    }

    /**
     * Passes the new plan object itself under pay_period_approved.
     */
    override fun createArguments(): Bundle {
        return BundleFactory.createBundle(
            "pay_period_approved" to args.newPlanName
        )
    }

    /**
     * payPeriodName is a string resource id and is resolved to text before wrapping. Setting value
     * directly means this must run on the main thread, as LiveData.setValue requires.
     */
    override fun loadSpanProperties() {
        val oldPayPeriod = resources.getString(args.oldPlanName.payPeriodName)
        val oldName = SpanPropertiesFactory.createSpanProperties(spanPropertiesBuilder, oldPayPeriod)
        val newPayPeriod = resources.getString(args.newPlanName.payPeriodName)
        val newName = SpanPropertiesFactory.createSpanProperties(spanPropertiesBuilder, newPayPeriod)
        // first is always the old plan and second the new one, so observers must read them in that
        // order.
        _payPeriodNames.value = Pair(oldName, newName)
    }
}
