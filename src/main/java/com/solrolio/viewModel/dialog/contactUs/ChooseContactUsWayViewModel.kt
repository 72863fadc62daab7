/*
 * Holds the resources, preferences and intent factory for a contact-method dialog, and exposes two
 * SingleLiveEvent streams of Intent: one for an email action and one for a phone action.
 */
package com.solrolio.viewModel.dialog.contactUs

import android.content.Intent
import android.content.res.Resources
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.core.IntentFactory

class ChooseContactUsWayViewModel(
    private val intentUtils: IntentFactory,
    private val resources: Resources,
    private val appPreferences: AppPreferences
) : DialogViewModel() {

    val emailIntentEvents = SingleLiveEvent<Intent>()
    val phoneIntentEvents = SingleLiveEvent<Intent>()
}
