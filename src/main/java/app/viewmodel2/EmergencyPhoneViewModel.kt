/*
 * On reset, posts a result asking the emergency phone screen to open its number input, then resets
 * at once.
 */
package app.viewmodel2

import androidx.core.os.bundleOf
import app.onboarding3.EventViewModel

class EmergencyPhoneViewModel : EventViewModel() {
    override fun onReset() {
        postResult(bundleOf("extra.open.phone.input" to true), "key.emergency.phone.number")
        triggerResetNow()
    }
}
