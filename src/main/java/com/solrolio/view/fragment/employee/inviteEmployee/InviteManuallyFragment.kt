/*
 * Runs the form for inviting an employee by phone and role, or for registering a person by name
 * only. Text watchers, the phone binder and fragment-result listeners write user input into the
 * view model's inviteRequest and registerRequest, then re-run validation. The view model's
 * LiveData drives which buttons are enabled, clears fields and raises signals. Observers turn
 * those signals into navigation, dialogs or keyboard focus through an InviteTabsViewModel shared
 * with the parent fragment, which also performs the navigation. A phone number is stored only as a
 * full number built from the selected region, so the region must be chosen before the invite can
 * be sent.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentInviteManuallyBinding
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import dagger.hilt.android.AndroidEntryPoint
import app.invite.InviteToAssignRoleAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.phone.PhoneNumberHelper
import app.user.register.CheckPreferenceCoroutine
import app.user.register.InviteTabsViewModel
import app.user.register.InviteUserSubmitter
import app.user.register.RegisterUserSubmitter
import app.user.register.RoleSelectedHandler
import app.user.register.UserInviteViewModel
import app.camera.EmptyUnitAction
import app.ui.applyPaddingInsets
import app.ui.clearText
import app.ui.getExtraIfExist
import app.ui.isNonEmpty
import app.ui.setOnSingleClick
import app.ui.bindPhoneInput
import app.ui.showKeyboard
import app.ui.signal
import app.ui.signalAsync
import app.ui.trimmedString

/**
 * The base class receives InviteManuallyBindingInflater and calls the overridden setup hooks in
 * its own order.
 */
@AndroidEntryPoint
class InviteManuallyFragment : Hilt_InviteManuallyFragment<FragmentInviteManuallyBinding>(
    InviteManuallyBindingInflater
) {

    /**
     * Checks the assembled number at send time and is also handed to the phone input binder.
     */
    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    /**
     * Scoped to this fragment, so form state is separate for each fragment instance.
     */
    override val viewModel: UserInviteViewModel by viewModels()

    // Shared with the parent fragment that hosts the invite tabs
    private val roleViewModel: InviteTabsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    @Suppress("DEPRECATION")
    override fun onPostSetup() {
        // The role picker returns its choice under this key; the extra goes to a
        // RoleSelectedHandler bound to the view model, and then the form is validated again.
        setFragmentResultListener("key.result.user.role") { _, result ->
            viewModel.run {
                result.getExtraIfExist("key.user.role", RoleSelectedHandler(this))
                validateInviteForm()
            }
        }

        // On API 33 and later the typed getParcelable is used; older versions fall back to the
        // deprecated untyped call with a safe cast, which the suppression above covers.
        setFragmentResultListener("result.phone.number.region") { _, result ->
            val region = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("key.phone.number.region", PhoneNumberRegion::class.java)
            } else {
                result.getParcelable("key.phone.number.region") as? PhoneNumberRegion
            }
            // A missing or wrong-type extra yields null and is ignored, leaving the earlier region
            // in place.
            region?.let { selectedRegion ->
                with(viewModel) {
                    phoneNumberValidator.selectedRegion.value = selectedRegion
                    // Observed below to refocus the phone field and open the keyboard once a
                    // region is chosen.
                    phoneKeyboardSignal.value = Unit
                }
            }
        }
    }

    override fun setupViews() {
        binding.fullNameET.applyPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            roleView.onAssignRoleClicked = {
                viewModel.run {
                    triggerResetNow()
                    // When inviteRequest already has a role, the prompt asks which role may edit
                    // questions; otherwise it asks for the employee's role.
                    val role = if (inviteRequest.role != null) R.string.which_user_role_can_edit_questions_msg else R.string.which_user_role_is_this_employee_msg
                    val options = userRoleProvider.getAssignableRoles(inviteRequest.role)
                    // Emitting the pair makes the roleOptions observer navigate to the role
                    // picker.
                    roleOptions.value = Pair(
                        role, options
                    )
                }
            }

            inviteUserBtn.setOnSingleClick {
                with(viewModel) {
                    val phone = inviteRequest.phone
                    val region = phoneNumberValidator.selectedRegion.value
                    // For example, if no region has been picked yet, the phone is never stored
                    // (see onFormChanged), so this branch shows the invalid-phone screen.
                    if (phone == null || region == null) {
                        invalidPhoneSignal.signalAsync()
                    } else {
                        val fullNumber = region.buildFullNumber(phone)
                        val validCountry = this.phoneNumberHelper.isValidForCountry(
                            fullNumber,
                            region.iso2
                        )
                        // The number is checked against the ISO code of the selected region, not
                        // against any region.
                        if (!validCountry) {
                            invalidPhoneSignal.signalAsync()
                        } else {
                            showLoading()
                            // Launched in the view model's scope so the submission is not
                            // cancelled when the view is destroyed.
                            viewModelScope.launch { InviteUserSubmitter(this@with)() }
                        }

                    }
                }
            }

            addNonAppUserBtn.setOnSingleClick {
                // No phone check happens on this path; the button is enabled only while the
                // trimmed full name is non-empty.
                viewModel.viewModelScope.launch { RegisterUserSubmitter(viewModel)() }
            }

            firstNameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) { /* No action needed */
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.run {
                        // Each edit stores the trimmed text and validates again, so inviteEnabled
                        // stays in step with every keystroke.
                        inviteRequest.firstName = s.trimmedString
                        validateInviteForm()
                    }
                }
            })

            lastNameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) { /* No action needed */
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.run {
                        inviteRequest.lastName = s.trimmedString
                        validateInviteForm()
                    }
                }
            })

            fullNameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) { /* No action needed */
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.run {
                        // Registration enablement is computed here directly rather than through
                        // validateInviteForm.
                        registerRequest.name = s.trimmedString
                        registerEnabled.value = registerRequest.name.isNonEmpty()
                    }
                }
            })
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(binding) {
            viewModel.run {
                // All observers use the view lifecycle, so they are removed when the view is
                // destroyed and attached again when it is recreated.
                inviteEnabled.observe(viewLifecycleOwner) { isEnabled ->
                    inviteUserBtn.isEnabled = isEnabled
                }

                registerEnabled.observe(viewLifecycleOwner) { isEnabled ->
                    addNonAppUserBtn.isEnabled = isEnabled
                }

                selectedRole.observe(viewLifecycleOwner) { selectedRole ->
                    roleView.userRole = selectedRole
                }

                clearFirstName.observe(viewLifecycleOwner) {
                    firstNameET.clearText()
                }

                clearLastName.observe(viewLifecycleOwner) {
                    lastNameET.clearText()
                }

                clearPhone.observe(viewLifecycleOwner) {
                    phoneNumberRegionPickerContainer.phoneNumberET.clearText()
                }

                // Clearing the role also hides the chosen-role display, not just the text.
                clearRole.observe(viewLifecycleOwner) {
                    roleView.apply {
                        this.binding.roleTV.clearText()
                        showChosenRole(false)
                    }
                }

                clearRegisterName.observe(viewLifecycleOwner) {
                    fullNameET.clearText()
                }

                // The first element is the prompt string resource and the second is the list of
                // assignable roles.
                roleOptions.observe(viewLifecycleOwner) { resource ->
                    roleViewModel.navigateTo(InviteToAssignRoleAction(resource.first, resource.second))
                }

                regionPickerSignal.observe(viewLifecycleOwner) {
                    roleViewModel.navigateTo(
                        ActionOnlyNavDirections(R.id.to_region_picker)
                    )
                }

                phoneKeyboardSignal.observe(viewLifecycleOwner) {
                    phoneNumberRegionPickerContainer.phoneNumberET.showKeyboard(
                        viewLifecycleOwner
                    )
                }

                invalidPhoneSignal.observe(viewLifecycleOwner) {
                    roleViewModel.navigateTo(
                        ActionOnlyNavDirections(R.id.invalid_phone_or_region)
                    )
                }

                // The first element is the title resource, the second a format resource, and the
                // third its argument; the dialog goes through the shared model so the parent shows
                // it.
                successMessage.observe(viewLifecycleOwner) { message ->
                    val title = getString(message.first)
                    val body = getString(message.second, message.third)
                    roleViewModel.errorDialogs.value = Triple(title, body, false)
                }

                // The check runs in the shared model's scope rather than this fragment's view
                // model.
                resetEvent.observe(viewLifecycleOwner) {
                    with(roleViewModel) {
                        viewModelScope.launch { CheckPreferenceCoroutine() }
                    }
                }
            }
        }
    }

    override fun setupBindings() {
        with(viewModel.phoneNumberValidator) {
            with(binding.phoneNumberRegionPickerContainer) {
                bindPhoneInput(
                    binding = this,
                    owner = viewLifecycleOwner,
                    phoneNumberHelper = phoneNumberHelper,
                    onFormChanged = { localNumber ->
                        val region = viewModel.phoneNumberValidator.selectedRegion.value
                        if (region != null) {
                            // Typed digits are stored only once a region exists, so until a region
                            // is picked inviteRequest.phone keeps its earlier value.
                            viewModel.inviteRequest.phone = region.buildFullNumber(localNumber)
                            viewModel.validateInviteForm()
                        }
                    },
                    onRegionClicked = {
                        viewModel.regionPickerSignal.signal()
                    },
                    onDone = EmptyUnitAction
                )
            }
        }
    }

}
