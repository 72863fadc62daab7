package com.solrolio.view.fragment.employee.employeeProfile

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEmployeeContactInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.inputmask.PhoneInputController
import app.profile2.EmployeeProfileViewModel3
import app.ui.TorchCaptureCompleter
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.isNonEmpty
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setPhoneNumberText
import app.ui.showKeyboard
import app.ui.signal
import app.ui.trimmedString
import java.util.Locale

@AndroidEntryPoint
class EmployeeContactInfoFragment :
    Hilt_EmployeeContactInfoFragment<FragmentEmployeeContactInfoBinding>(FragmentEmployeeContactInfoBinding::inflate) {

    private val viewModelLazy = viewModels<EmployeeProfileViewModel3>()

    override fun getViewModel() = viewModelLazy.value

    /**
     * This is lazy because requireContext only works once the fragment is attached. It is first
     * used in setupBindings.
     */
    private val suggestionsLazy by lazy {
        PhoneInputController(requireContext(), emptyList(), emptyList())
    }

    override fun onPostSetup() {
        setFragmentResultListener("key.emergency.phone.number") { _, result ->
            val vm = getViewModel()
            // These are the same steps as the editEmergencyNumberBtn tap, so the result opens the
            // number field the same way. A missing or false extra does nothing.
            if (result.getBoolean("extra.open.phone.input")) {
                vm.setState(true)
                vm.closeButtonVisibility.value = false
                vm.emergencyControlVisible.signal()
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            applyTopPaddingInsets(toolbar)

            applyBottomMarginInset(rootLayer)

            // Keep the content's own margins as the base for the window insets
            val baseMargins = (contentLayer.layoutParams as? ViewGroup.MarginLayoutParams).let { lp ->
                lp?.let { Insets.of(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Insets.NONE
            }
            // The margins were read before this listener was installed, so they are the layout's
            // own values.
            ViewCompat.setOnApplyWindowInsetsListener(contentLayer, TorchCaptureCompleter(baseMargins))
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            toolbar.setOnBackBtnClickListener {
                getViewModel().onRetryClicked()
            }

            emergencyNameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val vm = getViewModel()
                    val name = s.trimmedString()

                    // If updateRequest is null, the edit is dropped.
                    vm.updateRequest?.emergencyName = name
                    // This only ever raises the flag. Typing the stored name back in does not
                    // clear it.
                    if (vm.currentUser?.emergency?.name != name) vm.shouldPersistName = true
                }
            })

            emergencyNumberET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val vm = getViewModel()
                    val phone = s.trimmedString()
                    // Validity is read from the controller bound to emergencyNumberIL, not worked
                    // out from the phone text above.
                    val isValid: Boolean = suggestionsLazy.isPhoneValid()
                    val isFocusDown = emergencyNumberET.hasFocus()

                    // Keep only digits and '+'
                    val digits = phone.replace("[^+0-9]".toRegex(), "")
                    // Both checks are needed. The focus check stops text set by the
                    // emergencyPhoneField observer, while the field is unfocused, from marking the
                    // record as changed. The digits check means formatting alone never counts as a
                    // change.
                    if (vm.currentUser?.emergency?.phone != digits && isFocusDown) {
                        vm.hasStoredPhone = isValid
                        // An invalid number leaves the request with a null phone rather than the
                        // partial digits, so the request never holds a half-typed number.
                        vm.updateRequest?.emergencyPhone = if (isValid) digits else null
                        vm.shouldPersistName = true; vm.shouldRefreshPhoneVisibility = true
                    }
                }
            })

            // Pressing Done and tapping the root layer both end editing through the same call.
            emergencyNumberET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                getViewModel().updateEmergencyState()
            }

            rootLayer.setOnSingleClick { getViewModel().updateEmergencyState() }

            phoneCard.setOnSingleClick {
                val vm = getViewModel()
                // With no primary phone, the tap does nothing.
                vm.currentUser?.phone?.let { phone ->
                    vm.navigationIntent.postValue(vm.intentFactory.dialIntent(phone))
                }
            }

            emergencyNumberCard.setOnSingleClick {
                val vm = getViewModel()
                // A dial intent is posted only when the stored emergency phone is non-empty.
                if (vm.currentUser?.emergency?.phone.isNonEmpty()) {
                    val phone = vm.currentUser?.emergency?.phone ?: ""
                    vm.navigationIntent.postValue(vm.intentFactory.dialIntent(phone))
                }
            }

            // This hides the add card and shows both the name and number cards before any data
            // exists.
            addEmergencyInfoCard.setOnSingleClick {
                val vm = getViewModel()
                vm.showEmergencyForm.value = false
                vm.setState(true)
                vm.setEmergencyFormState(true)
                vm.showMissingContact.value = true
                vm.showMissingPhone.value = true
            }

            editEmergencyContactBtn.setOnSingleClick {
                val vm = getViewModel()
                vm.setState(true); vm.toggleButtonVisibility.value = false
                vm.nameResetEvent.signal()
            }

            editEmergencyNumberBtn.setOnSingleClick {
                val vm = getViewModel()
                vm.setState(true); vm.closeButtonVisibility.value = false
                vm.emergencyControlVisible.signal()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(getViewModel()) {
            phonePrimary.observe(viewLifecycleOwner) { number ->
                setPhoneNumberText(binding.phoneTV, number)
            }
            navigationIntent.observe(viewLifecycleOwner) { intent ->
                startIntentWithFallback(intent)
            }
            showPhoneLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.personalInfoTV.isVisible = isLoading
            }
            showAddPhoneButton.observe(viewLifecycleOwner) { show ->
                binding.phoneCard.isVisible = show
            }
            showEmergencyForm.observe(viewLifecycleOwner) { show ->
                binding.addEmergencyInfoCard.isVisible = show
            }
            showEmergencySection.observe(viewLifecycleOwner) { showEmpty ->
                binding.emergencyInfoTV.isVisible = showEmpty
            }
            toggleButtonVisibility.observe(viewLifecycleOwner) { isVisible ->
                binding.editEmergencyContactBtn.isVisible = isVisible
            }
            closeButtonVisibility.observe(viewLifecycleOwner) { isVisible ->
                binding.editEmergencyNumberBtn.isVisible = isVisible
            }
            showMissingContact.observe(viewLifecycleOwner) { isVisible ->
                binding.emergencyNameCard.isVisible = isVisible
            }
            showMissingPhone.observe(viewLifecycleOwner) { isVisible ->
                binding.emergencyNumberCard.isVisible = isVisible
            }
            emergencyNameField.observe(viewLifecycleOwner) { name ->
                binding.emergencyNameET.setText(name)
            }
            emergencyPhoneField.observe(viewLifecycleOwner) { phone ->
                setPhoneNumberText(binding.emergencyNumberET, phone)
            }
            emergencyEnabledField.observe(viewLifecycleOwner) { enabled ->
                binding.emergencyNameET.isEnabled = enabled
            }
            phoneEnabledField.observe(viewLifecycleOwner) { enabled ->
                binding.emergencyNumberET.isEnabled = enabled
            }
            // These one-shot events only move focus and open the keyboard. The edit buttons have
            // already switched the state.
            nameResetEvent.observe(viewLifecycleOwner) {
                binding.emergencyNameET.showKeyboard(viewLifecycleOwner)
            }
            emergencyControlVisible.observe(viewLifecycleOwner) {
                binding.emergencyNumberET.showKeyboard(viewLifecycleOwner)
            }
        }
    }

    override fun setupBindings() {
        // The device locale's country is given to the controller as its region.
        suggestionsLazy.setup(
            input = binding.emergencyNumberIL,
            countryIso2 = Locale.getDefault().country
        )
    }
}
