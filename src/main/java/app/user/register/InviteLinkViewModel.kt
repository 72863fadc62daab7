/*
 * Holds the company's invitation link, read once from preferences at construction and null when no
 * company is stored, plus one-shot events carrying an Intent and an Int with optional String.
 */
package app.user.register

import android.content.Intent
import app.core.IntentFactory
import app.camera.CompanyProgressSync
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences

class InviteLinkViewModel(
    appPreferences: AppPreferences,
    val intentUtils: IntentFactory,
    val userCompanyUpdateHelper: CompanyProgressSync,
) : BaseViewModel() {
    val inviteLink = appPreferences.company?.invitationLink
    val inviteIntent = SingleLiveEvent<Intent>()
    val messageResult = SingleLiveEvent<Pair<Int, String?>>()
}
