/*
 * Collects a note and a date from the user and returns them to the calling screen as a fragment
 * result. Text typed into the notes field is copied into the view model, which feeds the displayed
 * note and date back through observed LiveData. Tapping the date field posts calendar constraints
 * to datePicked, whose observer opens a picker and passes the picked time to setDate.
 */
package com.solrolio.view.fragment.note

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEnterNoteBinding
import com.solrolio.viewModel.note.EnterNoteViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.DatePickerUtils
import util.bindKeyboardVisibility
import util.makeBackButton
import util.setOnSingleClickListener

@AndroidEntryPoint
class EnterNoteFragment : Hilt_EnterNoteFragment<FragmentEnterNoteBinding>(FragmentEnterNoteBinding::inflate) {

    /**
     * A receiving screen must listen for RESULT_NOTE_ENTERED and read the note and its date with
     * these two keys.
     */
    companion object {
        const val RESULT_NOTE_ENTERED = "note_entered"
        const val KEY_NOTE = "entered_note"
        const val KEY_NOTE_DATE = "note_date"
    }

    override val viewModel: EnterNoteViewModel by viewModels()

    override fun setupBackButton() {
        binding.backBtn.makeBackButton()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            notesET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each edit overwrites userName with the whole current text, so the bundle
                    // built on add always carries the latest note.
                    viewModel.userName = s.toString()
                }
            })
        }

        binding.backBtn.setOnSingleClickListener {
            viewModel.onBackClicked()
        }

        binding.addBtn.setOnSingleClickListener {
            viewModel.apply {
                // Values are read from the view model at tap time, and the result is sent before
                // onAddNoteClicked runs.
                val resultBundle = bundleOf(
                    KEY_NOTE to userName,
                    KEY_NOTE_DATE to noteDate
                )
                sendResult(resultBundle, RESULT_NOTE_ENTERED)
            }

            viewModel.onAddNoteClicked()
        }

        // The date picker can only be opened once the current company is known,
        // since its creation date bounds the selectable range.
        binding.selectedDateTV.setOnSingleClickListener {
            val company = viewModel.companyProvider.getCompany()
            // Without a company, the tap does nothing and no picker opens.
            if (company != null) {
                val constraints = viewModel.calendarConstraintsFactory.create(company.createdAt)
                viewModel.datePicked.value = constraints
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.noteText.observe(viewLifecycleOwner) {
            binding.userNameTV.text = it
        }
        viewModel.selectedDate.observe(viewLifecycleOwner) {
            binding.selectedDateTV.text = it
        }

        // Each new constraints value opens one picker; its selected time is handed to setDate.
        viewModel.datePicked.observe(viewLifecycleOwner) {
            DatePickerUtils.show(this, it) { time ->
                viewModel.setDate(time)
            }
        }

    }

    override fun bindKeyboardVisibility() {
        // Tied to viewLifecycleOwner so the binding ends with the view.
        bindKeyboardVisibility(binding.notesET, viewLifecycleOwner)
    }

}
