package com.solrolio.view.dialog.delete

import app.onboarding3.DialogViewModel
import app.ui.setOnSingleClick
import base.DeleteDialogViewModel
import com.solrolio.databinding.DialogDeleteBinding
import com.solrolio.view.dialog.base.BaseCustomDialogFragment
import com.solrolio.view.dialog.base.DeleteBindingInflater

/**
 * Delete confirmation with two options, Cancel and Delete. [deleteViewModel] gives the message's
 * span, the request key and the arguments of the answer; [dialogViewModel] posts the answer and
 * closes the dialog. The answer carries "key.delete.confirm.result": true for Delete, false for
 * Cancel.
 */
abstract class AlertDialogDeleteWithTwoOptionsDialog :
    BaseCustomDialogFragment<DialogDeleteBinding>(DeleteBindingInflater) {

    abstract val titleResId: Int

    abstract val messageResId: Int

    abstract val dialogViewModel: DialogViewModel

    abstract val deleteViewModel: DeleteDialogViewModel

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        binding!!.dialogTitle.setText(titleResId)
        binding!!.messageTV.text = getString(messageResId, deleteViewModel.message)
        binding!!.cancelBtn.setOnSingleClick { answer(false) }
        binding!!.deleteBtn.setOnSingleClick { answer(true) }
    }

    private fun answer(confirmed: Boolean) {
        val bundle = deleteViewModel.buildArguments()
        bundle.putBoolean("key.delete.confirm.result", confirmed)
        dialogViewModel.setResult(bundle, deleteViewModel.confirmationKey)
        if (confirmed) dialogViewModel.onYesClicked() else dialogViewModel.onNoClicked()
    }
}
