/*
 * Error dialog showing fixed invalid-time-clock title and message resources, plus a subtitle kept
 * in step with the view model's errorMessage.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.ErrorMessageViewModel

@AndroidEntryPoint
class BackendErrorDialog : Hilt_BackendErrorDialog() {
    private val viewModel: ErrorMessageViewModel by viewModels()

    override val baseViewModel: EventViewModel get() = viewModel
    override fun getTitleResId(): Int = R.string.title_invalid_time_clock
    override fun getMessageResId(): Int = R.string.message_invalid_time_clock

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the dialog itself as owner, so each new value replaces the subtitle text.
        viewModel.errorMessage.observe(this){
            binding!!.subtitleText.text = it
        }
    }
}
