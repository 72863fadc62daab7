package app.worklog

import android.os.Bundle
import app.ui.getExtraIfExist
import crew.holder.CrewCallbackLambda

class TimeOffReasonBundleAction(
    private val bundle: Bundle,
    private val viewModel: WorkLogViewModel
) : () -> Unit {
    override fun invoke() {
        val callback = CrewCallbackLambda(viewModel, 2)
        // The only thing read from the bundle is the time-off reason key.
        bundle.getExtraIfExist(KEY_TIME_OFF_REASON, callback)
    }

    private companion object {
        const val KEY_TIME_OFF_REASON = "key.time.off.reason"
    }
}
