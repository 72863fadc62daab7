/*
 * Shows a dialog that asks the user to enable location permission, with a cancel button and a yes
 * button that targets the app's system settings page. Button clicks only push values and calls
 * into the dialog-scoped view model, and the observers on its dismissEvent and startActivityEvent
 * dismiss the dialog or launch the activity.
 */
package com.solrolio.view.dialog.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import clockin.ClockInUseCase
import com.solrolio.R
import com.solrolio.databinding.DialogAskEnableLocationPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.onboarding3.EventViewModel

@AndroidEntryPoint
class AskEnableLocationPermissionDialog :
    Hilt_AskEnableLocationPermissionDialog<DialogAskEnableLocationPermissionBinding>(DialogAskEnableLocationPermissionBinding::inflate) {

    private val viewModel: ClockInUseCase by viewModels()

    /**
     * The base gets the same instance that is scoped to this dialog by viewModels().
     */
    override val baseViewModel: EventViewModel
        get() = viewModel

    override fun setupWindow() {
        super.setupWindow()
        // Nothing here calls dismiss() directly, so closing depends on the dismissEvent observer.
        binding!!.cancelBtn.setOnSingleClick { viewModel.notifyEvent() }
        binding!!.yesBtn.setOnSingleClick {
            val packageName = requireContext().packageName
            val intent = viewModel.intentFactory.createAppSettingsIntent(packageName)
            // Assigning the value reaches startActivity through the observer registered in
            // observeViewModel.
            viewModel.startActivityEvent.value = intent
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dismissEvent.observe(this) { dismiss() }
        viewModel.startActivityEvent.observe(this) { startActivity(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            subtitleText.text = getString(R.string.ask_enable_location_permission_subtitle)
            titleText.setText(R.string.ask_enable_location_permission_title)
        }
        // Observers are registered before the buttons are wired, so click events have a listener.
        observeViewModel()
        setupWindow()
    }
}
