/*
 * Shows a bottom sheet with three ways to reach support: calling, emailing or chat. Each card's
 * click handler asks the fragment-scoped ExportViewModel to emit a dial intent, a mail intent or a
 * snackbar message, then calls makeEvent. observeViewModel starts the emitted intents on the host
 * activity, so handlers only produce values and never launch anything themselves.
 */
package com.solrolio.view.dialog.contactUs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.bottomsheet2.BottomSheetShowListener
import com.solrolio.databinding.DialogChooseContactUsWayBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import settings.ExportViewModel
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.core.IntentFactory

@AndroidEntryPoint
class ChooseContactUsWayDialog : Hilt_ChooseContactUsWayDialog<DialogChooseContactUsWayBinding>(DialogChooseContactUsWayBinding::inflate) {

    override val viewModel: ExportViewModel by viewModels()

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {

        binding.callUsCard.setOnSingleClick {
            // When configs is null the tap does nothing, and makeEvent is not called either.
            viewModel.appPreferences.configs?.let {
                viewModel.exportIntents.call(IntentFactory.createDialIntent(it.customerSupportNumber))
                viewModel.makeEvent()
            }
        }

        binding.emailUsCard.setOnSingleClick {
            val appPreferences = viewModel.appPreferences
            // Email needs both company and configs, and returns early without an event if either
            // is missing.
            val company = appPreferences.company ?: return@setOnSingleClick

            val data = appPreferences.configs ?: return@setOnSingleClick

            // The body format gets the company name and then its id, while the subject gets only
            // the name, so argument order must match the string resources.
            val emailBody = viewModel.resources.getString(2132017417).format(company.name, company._id)
            val subject = viewModel.resources.getString(2132017418).format(company.name)
            val url = data.supportEmail
            viewModel.mailIntents.call(IntentFactory.createMailIntent(url, subject, emailBody))
            viewModel.makeEvent()
        }
        binding.chatUsCard.setOnSingleClick {
            // The chat card opens nothing; it only posts a fixed string to snackbarMessages.
            viewModel.snackbarMessages.call("https://support.example")
            viewModel.makeEvent()
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with this ties delivery to the dialog's lifecycle.
        viewModel.exportIntents.observe(this) {
            requireActivity().startActivity(it)
        }
        viewModel.mailIntents.observe(this) {
            requireActivity().startActivity(it)
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base dialog is not a BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog -> dialog.setOnShowListener(BottomSheetShowListener()) }
    }
}
