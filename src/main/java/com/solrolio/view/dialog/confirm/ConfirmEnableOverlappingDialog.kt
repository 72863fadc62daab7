/*
 * Shows a confirmation dialog with fixed texts and two buttons, each of which sends a boolean
 * result through the view model and then signals dismissal. The view model's resultEvents and
 * dismiss streams are observed here, so a button press reaches the caller as a fragment result and
 * then closes the dialog. onViewCreated attaches these observers before setupWindow installs the
 * click handlers.
 */
package com.solrolio.view.dialog.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.bundle.BundleFactory.newBundle
import com.solrolio.R
import com.solrolio.databinding.DialogConfirmEnableOverlappingBinding
import app.confirm.UnitEventViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.signalAsync
import app.ui.setOnSingleClick

/**
 * Диалог подтверждения включения наложения.
 * Ответ пользователя передаётся как fragment result по ключу "key.confirm.overlapping".
 */
@AndroidEntryPoint
class ConfirmEnableOverlappingDialog : Hilt_ConfirmEnableOverlappingDialog<DialogConfirmEnableOverlappingBinding>(
    DialogConfirmEnableOverlappingBinding::inflate
) {

    /**
     * Exposes the same instance created by the viewModels() delegate below, so the base class and
     * this dialog share one view model.
     */
    override val baseViewModel: UnitEventViewModel
        get() = viewModel

    private val viewModel: UnitEventViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dismiss.observe(this) { dismiss() }
        // Each event is destructured into a result key and a bundle and handed to
        // setFragmentResult, so a listener registered under that key receives it.
        viewModel.resultEvents.observe(this) { (key, result) ->
            setFragmentResult(key, result)
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            titleText.setText(R.string.confirm_enable_overlapping_title)
            captionText.setText(R.string.confirm_enable_overlapping_caption)
            subtitleText.setText(R.string.confirm_enable_overlapping_subtitle)
            cancelBtn.setText(R.string.cancel)
            yesBtn.setText(R.string.enable)
        }
        // Observers are attached before the buttons get their handlers.
        observeViewModel()
        setupWindow()
    }

    override fun setupWindow() {
        super.setupWindow()
        binding!!.cancelBtn.setOnSingleClick {
            // Cancel puts false and Yes puts true under the same result key and bundle key, so the
            // listener tells them apart only by the boolean.
            viewModel.sendResult(
                resultKey = "key.confirm.overlapping", bundle = newBundle().apply {
                    putBoolean("key.action.confirm.result", false)
                }
            )
            // Dismissal is signalled only after the result has been sent.
            signalAsync(viewModel.mutableDismiss)
        }
        binding!!.yesBtn.setOnSingleClick {
            viewModel.sendResult(
                resultKey = "key.confirm.overlapping", bundle = newBundle().apply {
                    putBoolean("key.action.confirm.result", true)
                }
            )
            signalAsync(viewModel.mutableDismiss)
        }
    }
}
