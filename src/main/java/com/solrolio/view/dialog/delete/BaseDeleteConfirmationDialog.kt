package com.solrolio.view.dialog.delete

import android.os.Bundle
import android.view.View
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesFormViewModel
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import com.solrolio.databinding.DialogDeleteBinding
import com.solrolio.view.dialog.base.BaseCustomDialogFragment
import com.solrolio.view.dialog.base.DeleteBindingInflater

/**
 * Delete confirmation of the dialogs whose view model names its request key by [getSpanKey] and
 * the highlighted part of the message by [getSpanTitle]. Both buttons post the view model's
 * arguments under that key, with "key.delete.confirm.result" true for Delete and false for Cancel.
 */
abstract class BaseDeleteConfirmationDialog : BaseCustomDialogFragment<DialogDeleteBinding>(DeleteBindingInflater) {
    abstract val titleResId: Int
    abstract val messageResId: Int
    abstract val dialogViewModel: SpanPropertiesFormViewModel
    open val viewModel: SpanPropertiesFormViewModel get() = dialogViewModel

    override fun setupWindow() {
        super.setupWindow()
        binding!!.cancelBtn.setOnSingleClick { answer(false) }
        binding!!.deleteBtn.setOnSingleClick { answer(true) }
    }

    private fun answer(confirmed: Boolean) {
        val bundle: Bundle = dialogViewModel.createArguments()
        bundle.putBoolean("key.delete.confirm.result", confirmed)
        dialogViewModel.postResult(bundle, dialogViewModel.getSpanKey())
        dialogViewModel.notifyEvent()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        dialogViewModel.spanProperties.observe(this) { spanProperties ->
            binding!!.messageTV.text = getString(messageResId, spanProperties.spanText)
            binding!!.messageTV.applySpanProperties(spanProperties)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.dialogTitle.setText(titleResId)
        observeViewModel()
        setupWindow()
        dialogViewModel.mutableSpanProperties.value =
            SpanPropertiesFactory.createSpanProperties(dialogViewModel.spanPropertiesBuilder, dialogViewModel.getSpanTitle())
    }
}
