/*
 * Sets up the invite-by-QR screen as soon as the view model is created. It reads the stored
 * company and passes its invitation link to QrCodeBitmapLambda on a background coroutine, which
 * later posts the image into qrBitmap. It also posts the company name to companyName and logs the
 * screen-appeared event once per instance.
 */
package app.invite2

import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.core.IntentFactory
import app.media.capture.Observer
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import java.util.UUID

class InviteQrViewModel(val qrCodeProvider: Observer,
                        val appPreferences: AppPreferences,
                        val intentUtils: IntentFactory,
                        val analyticsEngine: AnalyticsCoordinator) : BaseViewModel()
{
    val qrBitmap = MutableLiveData<Bitmap>()
    val shareEvent = SingleLiveEvent<Intent>()
    val companyName = MutableLiveData<String>()

    init
    {
        // An empty link is replaced by a random one; no company or no link means no QR code
        val invitationLink = appPreferences.getCompany()?.invitationLink?.let { if (it.isNotEmpty()) it else UUID.randomUUID().toString() }

        if (invitationLink != null)
        {
            // The 512 by 512 pixel loop runs on Dispatchers.IO to keep it off the main thread,
            // which is why the lambda must use postValue.
            viewModelScope.launch(Dispatchers.IO) {
                QrCodeBitmapLambda(this@InviteQrViewModel, invitationLink).invoke()
            }
        }

        appPreferences.getCompany()?.let { companyName.postValue(it.name) }
        analyticsEngine.logEvent(AnalyticsEvent.INVITE_VIA_QR_SCREEN_APPEARED)
    }


}
