/*
 * Runs a two-field form for an owner name and a company name. Each keystroke is stored in this
 * screen's own view model as title or subtitle and fires two signals, whose observers hide that
 * field's error text and error state. The title and subtitle observers copy the text into the
 * shared request and then re-run the advance check. The shared model, scoped to the parent
 * fragment, pushes field text and error flags back into the inputs; the keyboard opens on the
 * owner field, Next moves it to the company field, and Done calls onBackNavigation.
 */
package com.solrolio.view.fragment.auth.createCompany

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEnterOwnerNameBinding
import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel
import app.onboarding2.EditScreenViewModel
import app.ui.setErrorState
import app.ui.setOnEditorAction
import app.ui.setOnTextChanged
import app.ui.setTextKeepingPrefix
import app.ui.showKeyboard
import app.ui.signal

class EnterOwnerNameFragment : Hilt_EnterOwnerNameFragment<CreateCompanyViewModel, FragmentEnterOwnerNameBinding>(FragmentEnterOwnerNameBinding::inflate) {

    override val viewModel: EditScreenViewModel by viewModels()
    /**
     * The view model is stored with the parent fragment, so every child fragment making the same
     * call gets the same CreateCompanyViewModel; requireParentFragment throws if this fragment is
     * not nested.
     */
    override val viewModelFactory: (Fragment) -> CreateCompanyViewModel = {
        viewModels<CreateCompanyViewModel>(ownerProducer = { requireParentFragment() }).value
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // The local copy means every listener below captures this one binding object.
        val binding = this.binding
        binding.ownerNameET.setOnTextChanged { text ->
            viewModel.apply {
                // Editing the field clears the error shown for it
                saveEvent.signal()
                cancelEvent.signal()
                title.value = text
            }
        }
        binding.ownerNameET.setOnEditorAction(EditorInfo.IME_ACTION_NEXT) {
            binding.companyNameET.showKeyboard(viewLifecycleOwner)
        }
        // The company field mirrors the owner field: deleteEvent hides companyNameErrorTV and
        // backEvent clears companyNameIL's error state.
        binding.companyNameET.setOnTextChanged { text ->
            viewModel.apply {
                deleteEvent.signal()
                backEvent.signal()
                subtitle.value = text
            }
        }
        binding.companyNameET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            sharedViewModel.onBackNavigation()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Because this goes through a LiveData observer, the request is updated only while
            // viewLifecycleOwner is at least started.
            title.observe(viewLifecycleOwner) { title ->
                sharedViewModel.apply {
                    // The request field is assigned before emitCurrentCanAdvance(), so validation always
                    // sees the latest text.
                    request.ownerName = title
                    emitCurrentCanAdvance()
                }
            }
            subtitle.observe(viewLifecycleOwner) { subtitle ->
                sharedViewModel.apply {
                    request.companyName = subtitle
                    emitCurrentCanAdvance()
                }
            }
            // These observers only hide errors; errors are shown again only by the shared flags
            // observed in observeViewModel2.
            saveEvent.observe(viewLifecycleOwner) {
                binding.ownerNameErrorTV.visibility = View.GONE
            }
            cancelEvent.observe(viewLifecycleOwner) {
                binding.ownerNameIL.setErrorState(false)
            }
            deleteEvent.observe(viewLifecycleOwner) {
                binding.companyNameErrorTV.visibility = View.GONE
            }
            backEvent.observe(viewLifecycleOwner) {
                binding.companyNameIL.setErrorState(false)
            }
        }
    }

    override fun observeViewModel2() {
        super.observeViewModel2()
        sharedViewModel.apply {
            mutableStatus.observe(viewLifecycleOwner) { status ->
                binding.ownerNameIL.setTextKeepingPrefix(status)
            }
            companyName.observe(viewLifecycleOwner) { companyName ->
                binding.companyNameIL.setTextKeepingPrefix(companyName)
            }
            // The error text and the layout's error state come from two separate flags, so either
            // one can be shown without the other.
            ownerNameError.observe(viewLifecycleOwner) {
                binding.ownerNameErrorTV.visibility = if (it) View.VISIBLE else View.GONE
            }
            ownerNameErrorVisibility.observe(viewLifecycleOwner) {
                binding.ownerNameIL.setErrorState(it)
            }
            companyNameError.observe(viewLifecycleOwner) {
                binding.companyNameErrorTV.visibility = if (it) View.VISIBLE else View.GONE
            }
            companyNameErrorVisibility.observe(viewLifecycleOwner) {
                binding.companyNameIL.setErrorState(it)
            }
        }
    }

    override fun onScreenReady() {
        // This is the only place the keyboard opens on the owner field.
        binding.ownerNameET.showKeyboard(viewLifecycleOwner)
    }
}
