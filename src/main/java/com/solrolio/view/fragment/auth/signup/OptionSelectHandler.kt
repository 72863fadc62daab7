package com.solrolio.view.fragment.auth.signup

import com.solrolio.entity.signup.SignUpOption
import app.signup.SignUpViewModel

// Selects the clicked option unless it is already the selected one.
class OptionSelectHandler(private val viewModel: SignUpViewModel) :
    (SignUpOption) -> Unit {

    override fun invoke(option: SignUpOption) {
        // Skips equal values so a repeated click doesn't notify observers again.
        viewModel.selectedOption.let { if (option != it.value) it.value = option }
    }
}
