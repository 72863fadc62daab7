/*
 * Sets up an inherited confirmation dialog with a confirm title, a disconnect message and its own
 * view model, then recolors the yes and cancel buttons from colors that view model emits.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.confirm.DisconnectCompanyCamViewModel
import app.onboarding3.EventViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDisconnectCompanyCamDialog : Hilt_ConfirmDisconnectCompanyCamDialog() {

    override val viewModel: DisconnectCompanyCamViewModel by viewModels()

    override fun getTitleResId(): Int = R.string.confirm_label

    override fun getMessageResId(): Int = R.string.message_for_disconnecting_companycam

    override val baseViewModel: EventViewModel get() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // This observer is registered after the base observers, with the dialog as lifecycle
        // owner; binding!! throws if a color pair arrives while the binding is null.
        viewModel.colorsLiveData.observe(this) {
            binding!!.apply {
                yesBtn.setTextColor(it.first)
                cancelBtn.setTextColor(it.second)
            }
        }
    }
}
