/*
 * Shows the company's invitation QR code. It reads the stored invitation link and generates the QR
 * bitmap from it in a coroutine job. It also publishes the company name and logs an analytics
 * event when the screen appears.
 */
package com.solrolio.viewModel.companyQrCode

import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ga.InvitationRepository
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import vh.QrCodeGenerationJob
import app.core.IntentFactory

class CompanyQrCodeViewModel (
    val invitationRepository: InvitationRepository,
    val appPreferences: AppPreferences,
    val intentUtils: IntentFactory,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val qrCodeBitmap = MutableLiveData<Bitmap>()
    val shareIntentEvent = SingleLiveEvent<Intent>()
    val companyName = MutableLiveData<String>()

    init {
        // An empty stored link is replaced by a fresh random UUID string. A missing company or a
        // null link yields null, so no QR code is generated.
        val existingCode = appPreferences.getCompany()?.invitationLink?.let {
            if (it.isEmpty()) UUID.randomUUID().toString() else it
        }

        if (existingCode != null) {
            viewModelScope.launch(Dispatchers.Main) {
               QrCodeGenerationJob(this@CompanyQrCodeViewModel,existingCode).run()
            }
        }

        appPreferences.getCompany()?.let {
            companyName.setValue(it.name)
        }

        analyticsTracker.track(AnalyticsEvent.INVITE_VIA_QR_SCREEN_APPEARED)
    }

}
