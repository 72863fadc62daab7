/*
 * Exposes the current company's invitation link, plus events for sharing it as an Intent and for
 * reporting a copy result as a number and text pair.
 */
package com.solrolio.viewModel.employee.inviteEmployee

import android.content.Intent
import app.camera.CompanyProgressSync
import dagger.hilt.android.lifecycle.HiltViewModel
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.core.IntentFactory
import javax.inject.Inject

@HiltViewModel
class InviteLinkViewModel @Inject constructor(
    appPreferences: AppPreferences,
    private val intentUtils: IntentFactory,
    private val userCompanyUpdateHelper: CompanyProgressSync
) : BaseViewModel() {

    /**
     * Read once at construction. It is null when there is no current company or the company has no
     * link.
     */
    val invitationLink = appPreferences.currentCompany()?.invitationLink
    val shareIntentEvent = SingleLiveEvent<Intent>()
    val copyResultEvent = SingleLiveEvent<Pair<Int, String>>()

}
