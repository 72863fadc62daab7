package com.solrolio.view.dialog.permission

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import com.solrolio.databinding.DialogBackgroundLocationPermissionBinding
import com.solrolio.viewModel.dialog.permission.BackgroundLocationPermissionViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells why location all the time is needed before the system is asked for it. The answer goes to
 * the screen that opened it under "background.location.permission".
 */
@AndroidEntryPoint
class BackgroundLocationPermissionDialog :
    Hilt_BackgroundLocationPermissionDialog<DialogBackgroundLocationPermissionBinding>(DialogBackgroundLocationPermissionBinding::inflate) {

    private val viewModel: BackgroundLocationPermissionViewModel by viewModels()

    override val baseViewModel: EventViewModel get() = viewModel

    override fun setupWindow() {
        super.setupWindow()
        binding!!.allowBtn.setOnSingleClick { viewModel.onYesClicked() }
        binding!!.notNowBtn.setOnSingleClick { viewModel.onNoClicked() }
    }
}
