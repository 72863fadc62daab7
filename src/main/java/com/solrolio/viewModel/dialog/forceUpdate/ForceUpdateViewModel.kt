/*
 * Dialog view model for a forced update; its only member is updateEvents, a one-shot signal
 * without payload.
 */
package com.solrolio.viewModel.dialog.forceUpdate

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent

@HiltViewModel
class ForceUpdateViewModel @Inject constructor() : DialogViewModel() {
    val updateEvents = SingleLiveEvent<Unit>()

}
