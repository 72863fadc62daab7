/*
 * Shows a bottom sheet with two head office setup choices and returns the one picked to whoever
 * listens for the "setup.head.office.result" request key. Each card tap builds a bundle holding a
 * HeadOfficeSetupType, posts it through the Hilt-provided view model, then raises that view
 * model's event. The base class reaches the same view model through the viewModel override.
 */
package com.solrolio.view.dialog.headOffice

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import headofficesheet.HeadOfficeShowListener
import com.solrolio.viewModel.dialog.headOffice.HeadOfficeDialogViewModel
import com.solrolio.databinding.BsHeadOfficeDialogBinding
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import com.solrolio.enums.HeadOfficeSetupType
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import android.app.Dialog
import android.os.Bundle

@AndroidEntryPoint
class HeadOfficeBottomSheetDialog :
    Hilt_HeadOfficeBottomSheetDialog<BsHeadOfficeDialogBinding>(BsHeadOfficeDialogBinding::inflate) {

    private val headOfficeViewModel: HeadOfficeDialogViewModel by viewModels()
    /**
     * Returns the very instance created by viewModels(), so the base class and this sheet work on
     * one shared view model.
     */
    override val viewModel: EventViewModel
        get() = headOfficeViewModel

    override fun onViewReady() {
        with(binding) {
            // Hands the chosen setup type back under the result key, then closes the sheet
            createNewProjectCard.setOnSingleClick {
                headOfficeViewModel.postResult(
                    bundleOf(
                        "setup.head.office.key" to
                                HeadOfficeSetupType.CREATE
                    ),
                    "setup.head.office.result"
                )
                headOfficeViewModel.notifyEvent()
            }

            // Uses the same key and request key as the create card, so a receiver can tell the two
            // apart only by the enum value stored under "setup.head.office.key".
            pickFromExistingCard.setOnSingleClick {
                headOfficeViewModel.postResult(
                    bundleOf(
                        "setup.head.office.key" to
                                HeadOfficeSetupType.PICK_FROM_EXISTING
                    ),
                    "setup.head.office.result"
                )
                headOfficeViewModel.notifyEvent()
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base dialog to be a BottomSheetDialog; any other type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(HeadOfficeShowListener())
        return dialog
    }

}
