/*
 * Shows a confirm dialog with fixed texts and passes the user's yes or cancel answer to its caller
 * through the fragment result API. Each button builds a bundle holding a boolean, posts it to the
 * view model with the request key "key.synced.successfully", and then calls signalAsync on
 * confirmSignal. The dialog observes resultEvents to forward each posted pair to
 * setFragmentResult, and dismisses itself whenever confirmSignals emits.
 */
package com.solrolio.view.dialog.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.solrolio.entity.properties.SpanProperties
import databinding.DialogSyncedSuccessfullyBinding
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import app.ui.signalAsync
import app.bundle.BundleFactory
import app.confirm.SyncConfirmDialogViewModel
import androidx.fragment.app.setFragmentResult

class SyncedSuccessfullyDialog :
    Hilt_SyncedSuccessfullyDialog<DialogSyncedSuccessfullyBinding>(DialogSyncedSuccessfullyBinding::inflate) {

    /**
     * Scoped to this fragment, and also exposed as baseViewModel so base class code uses the same
     * instance.
     */
    private val viewModel: SyncConfirmDialogViewModel by viewModels()

    override fun setupWindow() {
        super.setupWindow()
        // Both buttons report the user's choice to the caller before signalling completion.
        binding!!.cancelBtn.setOnSingleClick {
            val bundle = BundleFactory.newBundle()
            // Cancel sends false and yes sends true, both under the same bundle key.
            bundle.putBoolean("key.action.confirm.result", false)
            baseViewModel.postResult(bundle, "key.synced.successfully")
            baseViewModel.confirmSignal.signalAsync()
        }
        binding!!.yesBtn.setOnSingleClick {
            val bundle = BundleFactory.newBundle()
            bundle.putBoolean("key.action.confirm.result", true)
            baseViewModel.postResult(bundle, "key.synced.successfully")
            baseViewModel.confirmSignal.signalAsync()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(baseViewModel) {
            message.observe(this@SyncedSuccessfullyDialog, Observer<SpanProperties> { properties ->
                binding!!.footerDescriptionTV.applySpanProperties(properties!!)
            })
            confirmSignals.observe(this@SyncedSuccessfullyDialog, Observer {
                dismiss()
            })

            resultEvents.observe(this@SyncedSuccessfullyDialog, Observer {
                // first is the request key and second the bundle, so a listener for
                // "key.synced.successfully" receives the boolean.
                this@SyncedSuccessfullyDialog.setFragmentResult(it.first, it.second)
            })
        }
    }

    override val baseViewModel: SyncConfirmDialogViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.descriptionTV.setText(2132017588)
        binding!!.titleTV.setText(2132017584)
        binding!!.footerDescriptionTV.setText(2132017582)
        binding!!.cancelBtn.setText(2132017585)
        binding!!.yesBtn.setText(2132017586)
        // Observers are registered before the click listeners, so resultEvents already has an
        // observer when the first result is posted.
        observeViewModel()
        setupWindow()
    }
}
