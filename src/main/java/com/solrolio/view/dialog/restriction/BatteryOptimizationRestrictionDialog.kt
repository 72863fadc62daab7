/*
 * Shows a bottom sheet that either opens battery optimization settings or puts the choice off.
 * Both buttons post a bundle under the same result key and then call notifyEvent. The settings
 * intent is not started by the click itself: it travels through the view model's intentEvents and
 * is launched by the observer that observeViewModel registers.
 */
package com.solrolio.view.dialog.restriction

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.core.IntentFactory
import app.notification.ReminderViewModel
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import app.ui.startActivityOrIgnore
import com.solrolio.databinding.DialogBatteryOptimizationRestrictionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.dialog.BottomSheetOnShowListener

class BatteryOptimizationRestrictionDialog :
    Hilt_BatteryOptimizationRestrictionDialog<DialogBatteryOptimizationRestrictionBinding>(
        DialogBatteryOptimizationRestrictionBinding::inflate,
    ) {
    override val viewModel: ReminderViewModel by viewModels()

    override fun onViewReady() {
        binding.goToSettingsBtn.setOnSingleClick {
            val intent = IntentFactory.createBatteryOptimizationIntent()
            viewModel.intentEvents.emit(intent)
            viewModel.postResult(
                bundleOf("battery.optimizations" to true),
                "battery.optimization.result",
            )
            viewModel.notifyEvent()
        }

        binding.laterBtn.setOnSingleClick {
            // Same key and bundle entry as the settings button, but with false, so a reader of the
            // result tells the two buttons apart only by this boolean.
            viewModel.postResult(
                bundleOf(
                    "battery.optimizations" to false,
                ),
                "battery.optimization.result",
            )
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted intent is started from here, so without this observer the settings button
        // would post its result but open nothing.
        viewModel.intentEvents.observe(this) { intent ->
            startActivityOrIgnore(intent = intent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type would
        // throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetOnShowListener())
        return dialog
    }
}
