/*
 * Shows a bottom sheet whose single button sends the user to the system location source settings.
 * The click builds the intent, emits it through the view model's intentEvents and calls
 * notifyEvent. The observer set in observeViewModel then starts it, and no result bundle is
 * posted.
 */
package com.solrolio.view.dialog.restriction

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.viewModels
import app.notification.DeadlineViewModel
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import app.ui.startActivityOrIgnore
import com.solrolio.databinding.DialogLocationSettingsRestrictionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.dialog.BottomSheetExpandListener

class LocationSettingsRestrictionDialog :
    Hilt_LocationSettingsRestrictionDialog<DialogLocationSettingsRestrictionBinding>(
        DialogLocationSettingsRestrictionBinding::inflate,
    ) {
    override val viewModel: DeadlineViewModel by viewModels()

    override fun onViewReady() {
        binding.settingsButton.setOnSingleClick {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            viewModel.intentEvents.emit(intent)
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The dialog is the owner here, and without this observer an emitted intent would never be
        // started.
        viewModel.intentEvents.observe(this) { intent ->
            startActivityOrIgnore(intent = intent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A ClassCastException is thrown here if the base dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpandListener())
        return dialog
    }
}
