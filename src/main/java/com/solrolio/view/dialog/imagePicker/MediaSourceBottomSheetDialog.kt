/*
 * Offers camera or gallery as the media source and returns the choice under the "media_source_key"
 * request key. Each button posts a one-entry bundle, then raises the view model's event.
 * observeViewModel turns every such event into dismiss(), so a tap both delivers the result and
 * closes the sheet.
 */
package com.solrolio.view.dialog.imagePicker

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dialog.BottomSheetShowListener
import com.solrolio.databinding.DialogMediaSourceBinding
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import mediasource.MediaSourceViewModel
import android.app.Dialog
import android.os.Bundle

class MediaSourceBottomSheetDialog : BaseBottomSheetDialogFragment<DialogMediaSourceBinding>
    (DialogMediaSourceBinding::inflate) {
    private val mediaSourceViewModel: MediaSourceViewModel by viewModels()
    override val viewModel: EventViewModel get() = mediaSourceViewModel

    override fun onViewReady() {
        with(binding) {
            // The chosen source is the bundle key; its value stays empty
            makePhotoBtn.setOnSingleClick {
                // Because both choices carry an empty string, a receiver must test which key is
                // present, for example containsKey("camera_choose"), rather than read a value.
                mediaSourceViewModel.postResult(
                    bundleOf(
                        "camera_choose" to
                                ""
                    ),
                    "media_source_key"
                )
                mediaSourceViewModel.notifyEvent()
            }

            galleryBtn.setOnSingleClick {
                mediaSourceViewModel.postResult(
                    bundleOf(
                        "gallery_choose" to
                                ""
                    ),
                    "media_source_key"
                )
                mediaSourceViewModel.notifyEvent()
            }
        }
    }

    override fun observeViewModel() {
        // Keeps whatever observation the base class sets up before adding the dismiss handling.
        super.observeViewModel()

        // The fragment itself is the lifecycle owner here, and each emitted event closes the sheet
        // whatever its payload.
        mediaSourceViewModel.event.observe(this) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base dialog to be a BottomSheetDialog; any other type throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }
}
