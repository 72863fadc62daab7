package app.viewmodel2

import androidx.core.os.bundleOf
import app.onboarding3.EventViewModel

class StepBackViewModel : EventViewModel() {

    /**
     * On reset, posts the step.back result and then resets immediately.
     */
    override fun onReset() {
        postResult(bundleOf(), "step.back")
        triggerResetNow()
    }
}
