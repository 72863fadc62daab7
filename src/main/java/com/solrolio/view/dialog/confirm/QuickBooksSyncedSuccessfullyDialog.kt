/*
 * Runs a post-sync confirmation dialog in which each of the two buttons posts a result bundle to
 * the ViewModel and then fires its confirm signal. The observers close the loop: the confirm
 * signal dismisses the dialog, result events are re-emitted as fragment results, and message
 * updates restyle the footer text.
 */
package com.solrolio.view.dialog.confirm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.confirm.SyncConfirmDialogViewModel
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.databinding.DialogQuickBooksSyncedSuccessfullyBinding
import com.solrolio.entity.properties.SpanProperties
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog shown after a successful QuickBooks sync. The yes/cancel choice is posted as a boolean
 * result through the ViewModel and handed back as a fragment result.
 */
@AndroidEntryPoint
class QuickBooksSyncedSuccessfullyDialog : Hilt_QuickBooksSyncedSuccessfullyDialog<DialogQuickBooksSyncedSuccessfullyBinding>(
    DialogQuickBooksSyncedSuccessfullyBinding::inflate
) {
    override val baseViewModel: SyncConfirmDialogViewModel get() = viewModel
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are default texts; the message observer can later replace the footer string set
        // here.
        binding!!.apply {
            titleText.setText(R.string.sync_successful)
            footerDescriptionTV.setText(R.string.this_quickbooks_desktop_does_not_support_synchronization_with_the_api)
            cancelBtn.setText(R.string.close_title)
            yesBtn.setText(R.string.confirm_title)
        }

        observeViewModel()
        setupWindow()
    }
    
    override fun observeViewModel() {
        super.observeViewModel()
        
        baseViewModel.message.observe(this) { props: SpanProperties ->
            binding!!.footerDescriptionTV.applySpanProperties(props)
        }
        baseViewModel.confirmSignals.observe(this) { dismiss() }
        // Each event splits into a request key and a bundle, which are passed unchanged to the
        // fragment result API, so a listener registered for that key receives them.
        baseViewModel.resultEvents.observe(this) { (key, bundle) ->
            setFragmentResult(key, bundle)
        }
    }
    
    override fun setupWindow() {
        super.setupWindow()
        
        // Both buttons use the same key, and only the boolean tells close (false) from confirm
        // (true). The result is posted first, then the signal, which the confirmSignals observer
        // turns into dismiss().
        binding!!.cancelBtn.setOnSingleClick {
            baseViewModel.let { viewModel ->
                viewModel.postResult(bundleOfAction(false), "key.quick.books.synced.successfully")
                signalAsync(viewModel.confirmSignal)
            }
        }
        
        binding!!.yesBtn.setOnSingleClick {
            baseViewModel.let { viewModel ->
                viewModel.postResult(bundleOfAction(true), "key.quick.books.synced.successfully")
                signalAsync(viewModel.confirmSignal)
            }
        }
    }
    
    /**
     * Builds a new bundle holding one boolean under the action key.
     */
    private fun bundleOfAction(
        confirm: Boolean,
    ) = bundleOf().apply {
        putBoolean("key.action.confirm.result", confirm)
    }
    
    /**
     * The ViewModel is scoped to this dialog itself, so it is not shared with the host fragment or
     * activity.
     */
    private val viewModel by viewModels<SyncConfirmDialogViewModel>(
        ownerProducer = { this },
    )
}
