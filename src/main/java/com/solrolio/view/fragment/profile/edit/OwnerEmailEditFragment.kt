/*
 * Lets the user edit a company owner's email through CompanyViewModel. Each text change writes the
 * email and its validity into the view model, and the validity observer enables the next button,
 * which starts disabled. The next button and the keyboard's done action both call updateCompany. A
 * stored company email only fills the field while it is empty.
 */
package com.solrolio.view.fragment.profile.edit

import app.account.CompanyViewModel
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEditOwnerEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.isValidEmail
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.showKeyboard

@AndroidEntryPoint
class OwnerEmailEditFragment() :
    Hilt_OwnerEmailEditFragment<FragmentEditOwnerEmailBinding>(FragmentEditOwnerEmailBinding::inflate) {
    override val viewModel: CompanyViewModel by viewModels()

    override fun setupViews() {
        binding!!.backBtnCard.applyTopMarginInsets()
        binding!!.nextBtnCard.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        val views = binding!!
        views.ownerEmailET.apply {
            setOnTextChanged {
                viewModel.mutableEmail.value = it
                // Validity is recomputed on every keystroke, so editing the address into an
                // invalid one disables next again through the mutableEditable observer.
                viewModel.mutableEditable.value = it.isValidEmail
            }
            setOnEditorAction(EditorInfo.IME_ACTION_DONE) { viewModel.updateCompany() }
        }
        views.backBtnCard.setOnSingleClick { viewModel.onRetryClicked() }
        views.nextBtnCard.setOnSingleClick { viewModel.updateCompany() }
        views.nextBtnCard.isEnabled = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            email.observe(viewLifecycleOwner) { }
            // Any event emission returns focus to the email field, whatever its payload.
            event.observe(viewLifecycleOwner) { binding!!.ownerEmailET.requestFocus() }
            mutableEditable.observe(viewLifecycleOwner) { binding!!.nextBtnCard.isEnabled = it }
            // The email is appended to an empty field only, so a rebuilt view keeps the text it
            // restores.
            mutableCompanyEmail.observe(viewLifecycleOwner) { if (binding!!.ownerEmailET.text.isNullOrEmpty()) binding!!.ownerEmailET.append(it) }
        }
    }

    override fun onScreenReady() {
        // The keyboard request takes viewLifecycleOwner, so it is tied to this view's lifecycle
        // rather than the fragment's.
        binding!!.ownerEmailET.showKeyboard(viewLifecycleOwner)
    }
}
