/*
 * On its event, posts an empty close result for the active punch dialog, then runs the inherited
 * event handling.
 */
package app.viewmodel2

import androidx.core.os.bundleOf
import app.onboarding3.EventViewModel

class ActiveValneLiaViewModel : EventViewModel() {
    override fun notifyEvent() {
        postResult(bundleOf(), "key.active.punch.dialog.close")
        super.notifyEvent()
    }
}
