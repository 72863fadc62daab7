/*
 * Shows a begin-enterprise message that names the stored company. On the negative button, it sends
 * an empty step-back result and then dismisses.
 */
package com.solrolio.viewModel.dialog.info

import android.content.res.Resources

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.solrolio.R

import app.preferences.flow.AppPreferences

import app.onboarding3.DialogViewModel

class EnterpriseBeginInfoViewModel(
    appPreferences: AppPreferences,
    resources: Resources
): DialogViewModel() {

    val message = MutableLiveData<String>()

    init {
        // With no stored company, message is left unset.
        appPreferences.getCompany()?.apply {
            val companyMessage = String.format(
                resources.getString(R.string.dialog_message_begin_enterprise),
                this.name
            )
            message.postValue(companyMessage)
        }
    }

    /**
     * This replaces the base no handling, and the result is posted before dismiss.
     */
    override fun onNoClicked() {
        postResult(
            bundleOf(),
            "step.back"
        )
        dismiss()
    }

}
