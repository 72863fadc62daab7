/*
 * Shows a two-button confirmation dialog whose answer travels back to the caller as a fragment
 * result. Each button builds a Bundle holding a boolean under "key.action.confirm.result" (false
 * for cancel, true for yes), hands it to the view model with the request key
 * "key.confirm.overlapping", then signals dismissal. The observers close the loop: result events
 * become setFragmentResult calls, and the dismiss event closes the dialog. The view model's title
 * and button span properties restyle the header and footer texts. onViewCreated sets the texts
 * first, then registers the observers, then wires the buttons.
 */
package com.solrolio.view.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.R
import com.solrolio.databinding.DialogConfirmOverlappingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import app.ui.signalAsync
import app.bundle.BundleFactory
import app.confirm.ConfirmSpanViewModel
import androidx.fragment.app.setFragmentResult

@AndroidEntryPoint
class ConfirmOverlappingDialog : Hilt_ConfirmOverlappingDialog<DialogConfirmOverlappingBinding>(BindingInflater) {
        /**
         * Adapts the generated inflate method to the function type that the base class takes in
         * its constructor.
         */
        private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmOverlappingBinding {
            override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): DialogConfirmOverlappingBinding =
                DialogConfirmOverlappingBinding.inflate(inflater, container, attach)
        }

        /**
         * Scoped to this fragment; baseViewModel returns the same instance to the base class typed
         * as EventViewModel.
         */
        private val viewModel by viewModels<ConfirmSpanViewModel>()
        override val baseViewModel: EventViewModel get() = viewModel


        override fun setupWindow() {
            super.setupWindow()

            // Both buttons use the same request key, so a listener tells the answers apart only by
            // the boolean; the result is posted before dismissal is signalled.
            binding!!.cancelBtn.setOnSingleClick {
                val result = BundleFactory.create().apply {
                    putBoolean("key.action.confirm.result", false)
                }
                viewModel.postResult(result, "key.confirm.overlapping")
                viewModel.mutableDismiss.signalAsync()
            }
            binding!!.yesBtn.setOnSingleClick {
                val result = BundleFactory.create().apply {
                    putBoolean("key.action.confirm.result", true)
                }
                viewModel.postResult(result, "key.confirm.overlapping")
                viewModel.mutableDismiss.signalAsync()
            }
        }


        override fun observeViewModel() {
            super.observeViewModel()
            viewModel.title.observe(this) { props ->
                binding!!.headerDescriptionTV.applySpanProperties(props!!)
            }
            viewModel.button.observe(this) { props ->
                binding!!.footerDescriptionTV.applySpanProperties(props!!)
            }
            viewModel.dismiss.observe(this) {
                dismiss()
            }

            // Each event is a pair of request key and bundle, forwarded unchanged so a listener
            // registered for that key receives it.
            viewModel.resultEvents.observe(this) { (res, bundle) ->
                this.setFragmentResult(res, bundle)
            }
        }

        /**
         * The texts are set before the observers are registered, so later span updates act on
         * these texts rather than being replaced by them.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // string resource ids
            binding!!.titleText.setText(2132018568)
            binding!!.headerDescriptionTV.setText(2132018566)
            binding!!.footerDescriptionTV.setText(2132018564)
            binding!!.cancelBtn.setText(R.string.button_cancel)
            binding!!.yesBtn.setText(2132018563)
            observeViewModel()
            setupWindow()
        }
}
