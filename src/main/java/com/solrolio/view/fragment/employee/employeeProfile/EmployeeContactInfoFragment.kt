/*
 * Shows an employee's phone and emergency contact, lets the user call either number, and lets them
 * edit the emergency name and phone. Click handlers and text watchers write flags, signals and the
 * pending update request into EmployeeProfileViewModel3. The observers in observeViewModel turn
 * those LiveData values back into view visibility, field text, enabled state, keyboard focus and
 * call intents. The text watchers copy edits into vm.updateRequest and set pendingRefresh when the
 * value differs from currentUser. setupBindings attaches the phone input controller to the number
 * layout, and the number watcher asks that controller whether the entry is valid.
 */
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
import app.ui.MarginInsetsListener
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

    /**
     * viewModels() scopes the view model to this fragment, and the overridden viewModel getter
     * reads it on every access.
     */
    private val viewModelLazy = viewModels<EmployeeProfileViewModel3>()

    override val viewModel get() = viewModelLazy.value

    /**
     * Lazy, so requireContext runs only on first use; reading it before the fragment is attached
     * would throw IllegalStateException.
     */
    private val suggestionsLazy by lazy {
        PhoneInputController(requireContext(), emptyList(), emptyList())
    }

    override fun onPostSetup() {
        setFragmentResultListener("key.emergency.phone.number") { _, result ->
            val vm = viewModel
            // getBoolean returns false for a missing key, so only an explicit true opens the
            // number input. The steps match editEmergencyNumberBtn: the edit button is hidden, and
            // the _scrollToTop signal makes its observer show the keyboard on the number field.
            if (result.getBoolean("extra.open.phone.input")) {
                vm.setLoading(true)
                vm._emergencyBlockVisibility.value = false
                vm._scrollToTop.signal()
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            toolbar.applyTopPaddingInsets()

            rootLayer.applyBottomMarginInset()

            // Keep the content's own margins as the base for the window insets
            val baseMargins = (contentLayer.layoutParams as? ViewGroup.MarginLayoutParams).let { lp ->
                lp?.let { Insets.of(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Insets.NONE
            }
            // When contentLayer's params are not MarginLayoutParams, the base is Insets.NONE, zero
            // on every side.
            ViewCompat.setOnApplyWindowInsetsListener(contentLayer, MarginInsetsListener(baseMargins))
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            toolbar.setOnBackBtnClickListener {
                // The toolbar back button calls onRetryClicked rather than leaving the screen
                // directly.
                viewModel.onRetryClicked()
            }

            emergencyNameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val vm = viewModel
                    val name = s.trimmedString

                    // pendingRefresh is only set true here, never cleared, and a null currentUser
                    // compares as different. There is no focus check, so text set by the
                    // _emergencyName observer also runs this.
                    vm.updateRequest?.emergencyName = name
                    if (vm.currentUser?.emergency?.name != name) vm.pendingRefresh = true
                }
            })

            emergencyNumberET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val vm = viewModel
                    val phone = s.trimmedString
                    // Validity comes from the controller's own state, not from the phone string
                    // read above.
                    val isValid: Boolean = suggestionsLazy.isPhoneValid()
                    val isFocusDown = emergencyNumberET.hasFocus()

                    // Keep only digits and '+'
                    val digits = phone.replace("[^+0-9]".toRegex(), "")
                    // Both checks are needed. The focus check stops text set by the
                    // _emergencyPhone observer, while the field is unfocused, from marking the
                    // record as changed. The digits check means formatting alone never counts as a
                    // change.
                    if (vm.currentUser?.emergency?.phone != digits && isFocusDown) {
                        // Example: typing "+1 (555) 010-2030" gives "+15550102030". If that
                        // differs from the stored phone, an invalid entry puts null into the
                        // request instead of the partial digits, and toastShown records the
                        // validity.
                        vm.toastShown = isValid
                        vm.updateRequest?.emergencyPhone = if (isValid) digits else null
                        vm.pendingRefresh = true; vm.firstLoad = true
                    }
                }
            })

            // Pressing DONE and tapping the root layout both commit through updateEmergencyState.
            emergencyNumberET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                viewModel.updateEmergencyState()
            }

            rootLayer.setOnSingleClick { viewModel.updateEmergencyState() }

            phoneCard.setOnSingleClick {
                val vm = viewModel
                // postValue hands the intent to the main thread, and the _phoneAndEmergency
                // observer launches it; nothing is posted when currentUser or its phone is null.
                vm.currentUser?.phone?.let { phone ->
                    vm._phoneAndEmergency.postValue(vm.intentUtils.createCallIntent(phone))
                }
            }

            emergencyNumberCard.setOnSingleClick {
                val vm = viewModel
                if (vm.currentUser?.emergency?.phone.isNonEmpty()) {
                    // The empty-string fallback only satisfies the type, since the isNonEmpty
                    // check above guards this branch.
                    val phone = vm.currentUser?.emergency?.phone ?: ""
                    vm._phoneAndEmergency.postValue(vm.intentUtils.createCallIntent(phone))
                }
            }

            // Hides this card and shows both the emergency name and number cards for entry.
            addEmergencyInfoCard.setOnSingleClick {
                val vm = viewModel
                vm._emergencyPhoneEmptyFlag.value = false
                vm.setLoading(true)
                vm.setEmergencyVisible(true)
                vm._emergencyMissingPhone.value = true
                vm._emergencyPhoneEmptyHint.value = true
            }

            editEmergencyContactBtn.setOnSingleClick {
                val vm = viewModel
                vm.setLoading(true); vm._emergencyButtonVisibility.value = false
                // Despite its name, _navigateBack's observer only focuses the name field and shows
                // the keyboard.
                vm._navigateBack.signal()
            }

            editEmergencyNumberBtn.setOnSingleClick {
                val vm = viewModel
                vm.setLoading(true); vm._emergencyBlockVisibility.value = false
                vm._scrollToTop.signal()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and
            // is added again with the next view.
            phone.observe(viewLifecycleOwner) { number ->
                binding.phoneTV.setPhoneNumberText(number.orEmpty())
            }
            _phoneAndEmergency.observe(viewLifecycleOwner) { intent ->
                startIntentWithFallback(intent)
            }
            _phoneEmptyFlag.observe(viewLifecycleOwner) { isLoading ->
                binding.personalInfoTV.isVisible = isLoading
            }
            _phoneOnly.observe(viewLifecycleOwner) { show ->
                binding.phoneCard.isVisible = show
            }
            _emergencyPhoneEmptyFlag.observe(viewLifecycleOwner) { show ->
                binding.addEmergencyInfoCard.isVisible = show
            }
            _emergencyPhoneEmpty.observe(viewLifecycleOwner) { showEmpty ->
                binding.emergencyInfoTV.isVisible = showEmpty
            }
            _emergencyButtonVisibility.observe(viewLifecycleOwner) { isVisible ->
                binding.editEmergencyContactBtn.isVisible = isVisible
            }
            _emergencyBlockVisibility.observe(viewLifecycleOwner) { isVisible ->
                binding.editEmergencyNumberBtn.isVisible = isVisible
            }
            _emergencyMissingPhone.observe(viewLifecycleOwner) { isVisible ->
                binding.emergencyNameCard.isVisible = isVisible
            }
            _emergencyPhoneEmptyHint.observe(viewLifecycleOwner) { isVisible ->
                binding.emergencyNumberCard.isVisible = isVisible
            }
            _emergencyName.observe(viewLifecycleOwner) { name ->
                binding.emergencyNameET.setText(name)
            }
            // Setting text here runs the number watcher, but its focus check stops this from
            // counting as a user edit.
            _emergencyPhone.observe(viewLifecycleOwner) { phone ->
                binding.emergencyNumberET.setPhoneNumberText(phone.orEmpty())
            }
            // The name field's enabled state follows loadingDataVisibility, while the number field
            // follows submittingDataVisibility.
            loadingDataVisibility.observe(viewLifecycleOwner) { enabled ->
                binding.emergencyNameET.isEnabled = enabled
            }
            submittingDataVisibility.observe(viewLifecycleOwner) { enabled ->
                binding.emergencyNumberET.isEnabled = enabled
            }
            _navigateBack.observe(viewLifecycleOwner) {
                binding.emergencyNameET.showKeyboard(viewLifecycleOwner)
            }
            _scrollToTop.observe(viewLifecycleOwner) {
                binding.emergencyNumberET.showKeyboard(viewLifecycleOwner)
            }
        }
    }

    override fun setupBindings() {
        // The first access creates the controller, so it is bound to emergencyNumberIL with the
        // default locale's country code.
        suggestionsLazy.setup(
            input = binding.emergencyNumberIL,
            countryIso2 = Locale.getDefault().country
        )
    }
}
