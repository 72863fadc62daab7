/*
 * Offers share, download and delete actions for a gallery photo in a bottom sheet. Each button
 * passes an empty bundle and its own action key to the dialog-scoped view model, then fires an
 * event. Observing that event dismisses the sheet, so a result goes out before the sheet closes.
 */
package com.solrolio.view.dialog.gallery

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogGalleryBinding
import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.BottomSheetShowListener
import app.photo.upload.PhotoUploadBase
import app.ui.setOnSingleClick

class GalleryBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogGalleryBinding>(DialogGalleryBinding::inflate) {

    /** ViewModel scoped to this dialog */
    override val viewModel by viewModels<PhotoUploadBase>(
        ownerProducer = { this }
    )

    override fun onViewReady() {
        binding!!.apply {

            // The three buttons differ only in the key string, and the bundle is empty, so a
            // receiver can tell actions apart only by key.
            shareBTN.setOnSingleClick {
                viewModel.postResult(
                    bundleOf(),
                    "share.gallery.photo"
                )
                // Comes after postResult because the event observer dismisses the sheet.
                viewModel.notifyEvent()
            }

            downloadBTN.setOnSingleClick {
                viewModel.postResult(
                    bundleOf(),
                    "download.gallery.photo"
                )
                viewModel.notifyEvent()
            }

            deleteBTN.setOnSingleClick {
                viewModel.postResult(
                    bundleOf(),
                    "delete.gallery.photo"
                )
                viewModel.notifyEvent()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Close whenever the view model emits an event
        viewModel.event.observe(this) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the superclass to return a BottomSheetDialog; any other type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

}
