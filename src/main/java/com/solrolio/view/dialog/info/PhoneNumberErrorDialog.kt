package com.solrolio.view.dialog.info

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.view.dialog.base.BaseInfoDialogFragment
import app.viewmodel2.EmergencyPhoneViewModel

/**
 * Phone number error info dialog
 */
class PhoneNumberErrorDialog : BaseInfoDialogFragment() {
    /**
     * With no type argument, viewModels() takes EmergencyPhoneViewModel from the declared property
     * type and scopes it to this dialog.
     */
    override val baseViewModel: EmergencyPhoneViewModel by viewModels()

    override fun getTitleResId() = R.string.info_title_phone_number_error
    override fun getMessageResId() = R.string.info_message_phone_number_error

    override fun observeViewModel() {
        // Keeps the base class's observers before adding result forwarding.
        super.observeViewModel()

        // Forwards each (request key, result bundle) pair as a fragment result
        baseViewModel.resultEvents.observe(this) {
            setFragmentResult(it.first, it.second)
        }
    }
}
