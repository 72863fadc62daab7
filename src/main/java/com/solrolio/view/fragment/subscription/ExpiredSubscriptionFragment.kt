package com.solrolio.view.fragment.subscription

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentExpiredSubscriptionBinding
import dagger.hilt.android.AndroidEntryPoint
import app.navigation4.ResourceMessage
import app.onboarding3.BaseViewModel
import app.profile.ProfilePlaceholderViewModel
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick

@AndroidEntryPoint
class ExpiredSubscriptionFragment : BaseBindingFragment<FragmentExpiredSubscriptionBinding>(
    FragmentExpiredSubscriptionBinding::inflate,
) {
    private val viewModel: ProfilePlaceholderViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The close button is not hidden here; it is only pushed below the top inset so it stays
     * reachable.
     */
    override fun hideCloseButton() {
        binding!!.closeBtn.applyTopMarginInsets()
    }

    override fun bindActions() {
        super.bindActions()

        binding!!.apply {
            // Close triggers a retry rather than dismissing the screen.
            closeBtn.setOnSingleClick {
                viewModel.onRetryClicked()
            }
            manageAccountBtn.setOnSingleClick {
                viewModel.navigateTo(ResourceMessage(R.id.action_global_to_manage_account))
            }
        }
    }
}
