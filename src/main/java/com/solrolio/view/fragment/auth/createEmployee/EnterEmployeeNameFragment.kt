/*
 * Links an employee-name text field to onboarding state shared with the parent fragment. On each
 * text change, the fragment's own view model is signalled to clear the error label and the field's
 * error state, and its toast value is set to the input. An observer of that value writes the name
 * into the shared register request and re-emits whether the user can advance. Shared LiveData
 * feeds the name, error-label visibility and invalid state back into the view. The IME Done action
 * calls the shared view model's back navigation.
 */
package com.solrolio.view.fragment.auth.createEmployee

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEnterEmployeeNameBinding
import app.onboarding3.BaseViewModel
import app.ui.signalAsync
import app.ui.setErrorState
import app.ui.setOnEditorAction
import app.ui.setOnTextChanged
import app.ui.setTextKeepingPrefix
import app.ui.showKeyboard
import app.onboarding.employee.EmployeeOnboardingViewModel
import app.onboarding.employee.NavigationViewModel

/**
 * Employee onboarding screen where the employee's name is entered.
 */
class EnterEmployeeNameFragment :
    Hilt_EnterEmployeeNameFragment<EmployeeOnboardingViewModel, FragmentEnterEmployeeNameBinding>(
        FragmentEnterEmployeeNameBinding::inflate
    ) {

    /**
     * Scoped to this fragment by default, so it only relays signals between the text listener and
     * the observers below.
     */
    override val viewModel: NavigationViewModel by viewModels()

    // The onboarding view model is shared with the parent fragment.
    override val viewModelFactory: (Fragment) -> EmployeeOnboardingViewModel = {
        viewModels<EmployeeOnboardingViewModel>({ requireParentFragment() }).value
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding!!.nameET.setOnTextChanged { input ->
            viewModel.dismiss.signalAsync()
            viewModel.finish.signalAsync()
            viewModel.toast.value = input
        }
        binding!!.nameET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            sharedViewModel.onBackNavigation()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.toast.observe(viewLifecycleOwner) { text ->
            sharedViewModel.getRegisterRequest().name = text
            // Runs after the name is stored, so the advance check sees the new text.
            sharedViewModel.emitCurrentCanAdvance()
        }
        viewModel.dismiss.observe(viewLifecycleOwner) {
            binding!!.nameErrorTV.visibility = View.GONE
        }

        viewModel.finish.observe(viewLifecycleOwner) {
            binding!!.nameIL.setErrorState(false)
        }
    }

    override fun onScreenReady() {
        binding!!.nameET.showKeyboard(viewLifecycleOwner)
    }

    override fun observeViewModel2() {
        super.observeViewModel2()
        // Observers bound to viewLifecycleOwner detach when the view is destroyed, so these
        // binding!! accesses only run while a view exists.
        sharedViewModel.mutableStatus.observe(viewLifecycleOwner) { username ->
            binding!!.nameIL.setTextKeepingPrefix(username)
        }
        sharedViewModel.nameErrorVisible.observe(viewLifecycleOwner) { visible ->
            binding!!.nameErrorTV.isVisible = visible
        }
        sharedViewModel.nameInvalidVisible.observe(viewLifecycleOwner) { invalid ->
            binding!!.nameIL.setErrorState(invalid)
        }
    }
}
