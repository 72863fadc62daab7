package com.solrolio.viewModel.dialog.permission

import androidx.core.os.bundleOf
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class BackgroundLocationPermissionViewModel(
    private val appPreferences: AppPreferences
) : DialogViewModel() {

    private val resultEvent = SingleLiveEvent<Unit>()

    /** Allow: the screen that opened the dialog asks the system for location all the time. */
    override fun onYesClicked() = answer(true)

    /** Not now: kept, so Home does not ask again by itself once foreground location is given. */
    override fun onNoClicked() {
        appPreferences.sharedPreferences.edit().putBoolean("background.location.permission.was.skipped", true).apply()
        answer(false)
    }

    private fun answer(confirmed: Boolean) {
        setResult(bundleOf("key.action.confirm.result" to confirmed), "background.location.permission")
        dismiss()
    }
}
