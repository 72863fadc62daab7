/*
 * On the negative button, posts a flag that asks the caller to open phone input, then dismisses.
 */
package com.solrolio.viewModel.dialog.info

import androidx.core.os.bundleOf

import app.onboarding3.DialogViewModel

class PhoneNumberErrorViewModel: DialogViewModel() {

    override fun onNoClicked() {
        postResult(
            bundleOf(
                Pair("extra.open.phone.input", true)
            ),
            "key.emergency.phone.number"
        )
        dismiss()
    }

}
