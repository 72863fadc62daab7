/*
 * Lets the user edit a company name and save it through the view model. Each keystroke copies the
 * text into nameInput and sets canSave, and observers mirror canSave onto the next button. The
 * done key and the next button both call updateCompany. displayName fills the field once and then
 * shows the keyboard.
 */
package com.solrolio.view.fragment.profile.edit

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEditCompanyNameBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.showKeyboard
import app.account.CompanyInfoViewModel

@AndroidEntryPoint
class CompanyNameEditFragment
    : Hilt_CompanyNameEditFragment<FragmentEditCompanyNameBinding>(FragmentEditCompanyNameBinding::inflate) {

    // ownerProducer returns this fragment, so the view model is scoped to this fragment rather
    // than its activity.
    override val viewModel: CompanyInfoViewModel by viewModels(ownerProducer = { this })

    override fun setupViews() {
        binding.backBtnCard.applyTopMarginInsets()
        binding.nextBtnCard.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
                companyNameET.setOnTextChanged { s ->
                    with (viewModel) {
                        nameInput.value = s
                        // Saving needs at least three characters: "Ab" gives false, "Abc" gives
                        // true.
                        canSave.value = s.length > 2
                    }
                }
                companyNameET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) { viewModel.updateCompany() }
                backBtnCard.setOnSingleClick { viewModel.onRetryClicked() }
                nextBtnCard.setOnSingleClick { viewModel.updateCompany() }
                // The button starts disabled until canSave emits true.
                nextBtnCard.isEnabled = false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            closeEvent.observe(viewLifecycleOwner) {
                binding.companyNameET.requestFocus()
            }
            canSave.observe(viewLifecycleOwner) { enabled ->
                binding.nextBtnCard.isEnabled = enabled
            }
            // Appends only into an empty field, so a later displayName emission never overwrites
            // what the user typed.
            displayName.observe(viewLifecycleOwner) { name ->
                if (binding.companyNameET.text.isNullOrEmpty()) binding.companyNameET.append(name)
                binding.companyNameET.showKeyboard(viewLifecycleOwner)
            }
        }
    }
}
