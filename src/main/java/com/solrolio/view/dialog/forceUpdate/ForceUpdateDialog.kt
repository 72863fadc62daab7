/*
 * Blocks the app behind one button. Tapping it emits on the view model's update events, and the
 * observer opens this package's store page through a market URI.
 */
package com.solrolio.view.dialog.forceUpdate

import androidx.fragment.app.viewModels
import app.core.IntentFactory
import app.ui.setOnSingleClick
import com.solrolio.databinding.DialogForceUpdateBinding
import com.solrolio.viewModel.dialog.forceUpdate.ForceUpdateViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The version gate: shown while the app's version is below the configs' deprecated one; it cannot be dismissed. */
@AndroidEntryPoint
class ForceUpdateDialog : Hilt_ForceUpdateDialog<DialogForceUpdateBinding>(DialogForceUpdateBinding::inflate) {

    override val viewModel: ForceUpdateViewModel by viewModels()

    override fun initViews() {
        // Back presses and taps outside the dialog don't dismiss it.
        isCancelable = false
    }

    override fun setupClickListeners() {
        binding.updateButton.setOnSingleClick { viewModel.updateEvents.emit(Unit) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.updateEvents.observe(viewLifecycleOwner) {
            IntentFactory.openUrl(requireContext(), "market://details?id=${requireContext().packageName}")
        }
    }
}
