/*
 * Exposes one SingleLiveEvent under two names; both properties refer to the same object.
 */
package com.solrolio.viewModel.dialog.confirm

import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent

class ConfirmEnableOverlappingViewModel : DialogViewModel() {

    val events = SingleLiveEvent<Unit>()
    val eventsReadOnly: SingleLiveEvent<Unit> = events
}
