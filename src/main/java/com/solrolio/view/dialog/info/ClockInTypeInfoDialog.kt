/*
 * Shows a centered info dialog whose icons, images and texts all come from LiveData on a
 * fragment-scoped ClockInTypeViewModel. onViewCreated sizes the window, sets the confirm label,
 * then attaches the observers and after that the click handler. Tapping confirm only signals the
 * view model, and the dialog closes when the view model's dismiss emits.
 */
package com.solrolio.view.dialog.info

import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.R
import com.solrolio.databinding.DialogClockInTypeInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.ui.signalAsync
import app.viewmodel2.ClockInTypeViewModel

@AndroidEntryPoint
class ClockInTypeInfoDialog :
    Hilt_ClockInTypeInfoDialog<DialogClockInTypeInfoBinding>(DialogClockInTypeInfoBinding::inflate) {

    override fun isCenteredDialog(): Boolean = true

    private val viewModel by viewModels<ClockInTypeViewModel>()

    /**
     * Hands the fragment-scoped view model to the base class as its EventViewModel.
     */
    override val baseViewModel: EventViewModel
        get() = viewModel

    override fun setupWindow() {
        super.setupWindow()

        // The click does not close the dialog itself; closing happens only in the dismiss observer
        // in observeViewModel.
        binding!!.confirmBtn.setOnSingleClick {
            viewModel.dismissEvent.signalAsync()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            // Every observer force-unwraps its value, so a null emission throws. The icon is a
            // drawable resource id drawn at the start of captionText.
            headerIcon.observe(viewLifecycleOwner) { icon ->
                val drawable = ContextCompat.getDrawable(requireContext(), icon!!)
                binding!!.captionText.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null,
                )
            }

            // The view-model names do not match the views: header goes to captionText, smallHeader
            // to footerText, description to titleText and footer to subtitleText.
            header.observe(viewLifecycleOwner) { header ->
                binding!!.captionText.setText(header!!)
            }

            smallHeader.observe(viewLifecycleOwner) { smallHeader ->
                binding!!.footerText.setText(smallHeader!!)
            }

            image.observe(viewLifecycleOwner) { image ->
                binding!!.iconImage.setImageResource(image!!)
            }

            description.observe(viewLifecycleOwner) { description ->
                binding!!.titleText.setText(description!!)
            }

            footer.observe(viewLifecycleOwner) { footer ->
                binding!!.subtitleText.setText(footer!!)
            }

            dismiss.observe(viewLifecycleOwner) {
                // The qualifier is needed because inside run a bare dismiss would resolve to the
                // view model's dismiss property.
                this@ClockInTypeInfoDialog.dismiss()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Stretch the dialog to the full screen width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        super.onViewCreated(view, savedInstanceState)

        binding!!.confirmBtn.setText(R.string.lblGotIt)

        // Observers are wired before setupWindow attaches the confirm click handler.
        observeViewModel()

        setupWindow()
    }
}
