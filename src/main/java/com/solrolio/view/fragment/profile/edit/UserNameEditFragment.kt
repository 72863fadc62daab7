/*
 * Collects a name in a text field and saves it through the view model, from either the keyboard
 * Done action or the next button. Each edit stores the text and a length-based flag in the view
 * model, and observing that flag switches the next button on or off. View-model events move focus
 * back to the field, and mutableError values refill an empty field and reopen the keyboard.
 */
package com.solrolio.view.fragment.profile.edit

import app.account.UserNameViewModel
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEditOwnerNameBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.showKeyboard

@AndroidEntryPoint
class UserNameEditFragment :
    Hilt_UserNameEditFragment<FragmentEditOwnerNameBinding>(
        FragmentEditOwnerNameBinding::inflate,
    ) {
    /**
     * The view model is scoped to this fragment through viewModels().
     */
    override val viewModel: UserNameViewModel by viewModels()

    override fun setupViews() {
        binding.apply {
            backBtnCard.applyTopMarginInsets()
            nextBtnCard.applyBottomMarginOffset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.ownerNameET.setOnTextChanged { text ->
            viewModel.mutableName.value = text
            // The name counts as valid once it is longer than two characters
            viewModel.mutableLoading.value = text.length > 2
        }
        // Done on the keyboard saves the name the same way the next button does.
        binding.ownerNameET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            viewModel.saveName()
        }

        binding.backBtnCard.setOnSingleClick {
            viewModel.onRetryClicked()
        }
        binding.nextBtnCard.setOnSingleClick {
            viewModel.saveName()
        }
        // The button starts disabled, so a name can't be saved until an edit sets the flag; for
        // example, "Ann" (3 > 2) enables it and "An" does not.
        binding.nextBtnCard.isEnabled = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            name.observe(viewLifecycleOwner) {
            }
            // Each event puts the focus back on the name field.
            event.observe(viewLifecycleOwner) {
                binding.ownerNameET.requestFocus()
            }
            // The length flag set in the text listener drives whether the next button is enabled.
            mutableLoading.observe(viewLifecycleOwner) {
                binding.nextBtnCard.isEnabled = it
            }
            // The name is appended to an empty field only, so a rebuilt view keeps the text it
            // restores, and the keyboard reopens.
            mutableError.observe(viewLifecycleOwner) {
                if (binding.ownerNameET.text.isNullOrEmpty()) binding.ownerNameET.append(it)
                binding.ownerNameET.showKeyboard(viewLifecycleOwner)
            }
        }
    }
}
