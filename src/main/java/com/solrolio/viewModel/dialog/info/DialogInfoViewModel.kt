/*
 * Builds the no-network dialog message by putting the stored customer support number, formatted
 * for the default locale's country, into a string resource.
 */
package com.solrolio.viewModel.dialog.info

import android.content.res.Resources
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.MutableLiveData

import com.solrolio.R

import app.preferences.flow.AppPreferences

import java.util.Locale

import app.onboarding3.DialogViewModel

class DialogInfoViewModel(
    appPreferences: AppPreferences,
    resources: Resources
): DialogViewModel() {

    val message = MutableLiveData<String>()

    init {
        // With no stored configuration, message is left unset.
        appPreferences.getConfiguration()?.let {
            val networkMessage = String.format(
                resources.getString(R.string.dialog_message_no_network),
                PhoneNumberUtils.formatNumber(it.customerSupportNumber, Locale.getDefault().country)
            )
            // postValue delivers the text later on the main thread, not during construction.
            message.postValue(networkMessage)
        }
    }

}
