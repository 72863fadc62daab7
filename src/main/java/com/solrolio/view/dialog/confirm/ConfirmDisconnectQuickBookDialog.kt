package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.binding.ButtonPanelBinding2
import app.confirm.DisconnectQuickBookViewModel
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDisconnectQuickBookDialog : BaseConfirmDialog() {

    private val viewModel: DisconnectQuickBookViewModel by viewModels()

    override val titleResId: Int = R.string.confirm_label

    override val messageResId: Int = R.string.message_for_disconnecting_quickbook

    override fun getBaseViewModel(): EventViewModel = viewModel

    /**
     * Returns the getBaseViewModel instance, so events and span properties come from one view
     * model.
     */
    override fun getViewModel(): SpanPropertiesViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.colorsLiveData.observe(this) {
            (binding!! as ButtonPanelBinding2).apply {
                saveButton.setTextColor(it.first)
                cancelButton.setTextColor(it.second)
            }
        }
    }
}
