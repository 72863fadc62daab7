/*
 * Displays a single note by copying three LiveData streams from NoteViewModel into the hint text,
 * the label text and the input field. The back button hands navigation to the view model, and the
 * observers use viewLifecycleOwner so they stop with the fragment's view.
 */
package com.solrolio.view.fragment.note

import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentNoteBinding
import app.notes2.NoteViewModel
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment<FragmentNoteBinding>(FragmentNoteBinding::inflate) {

    override val viewModel: NoteViewModel by viewModels()

    override fun setupViews() {
        binding.backBtn.applyTopMarginInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Back handling goes through the view model instead of the fragment's own navigateBack.
        binding.backBtn.setOnSingleClick {
            viewModel.navigateBack()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // The mapping crosses over: dateText fills hintText, while displayDate fills
            // labelText.
            dateText.observe(viewLifecycleOwner) { dateText ->
                binding.hintText.text = dateText
            }
            displayDate.observe(viewLifecycleOwner) { displayDate ->
                binding.labelText.text = displayDate
            }
            // setText replaces the field's whole content on each emission, discarding anything
            // typed before it.
            message.observe(viewLifecycleOwner) { message ->
                binding.inputEdit.setText(message)
            }
        }
    }
}
