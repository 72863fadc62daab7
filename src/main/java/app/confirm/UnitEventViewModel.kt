/*
 * Minimal `EventViewModel` whose only state is a one-shot `dismiss` event, fired by code in the
 * same module through the internal `mutableDismiss`.
 */
package app.confirm

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel

class UnitEventViewModel : EventViewModel() {

    internal val mutableDismiss = SingleLiveEvent<Unit>()
    val dismiss: LiveData<Unit> = mutableDismiss
}
