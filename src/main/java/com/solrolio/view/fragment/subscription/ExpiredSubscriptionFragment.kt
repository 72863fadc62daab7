/*
 * Screen for an expired subscription, built on a Hilt-generated base that inflates
 * FragmentExpiredSubscriptionBinding. setupViews offsets the close button by the top inset.
 * setupWindowInsets keeps the base behaviour and then wires close to a retry and manage account to
 * navigation.
 */
package com.solrolio.view.fragment.subscription

import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentExpiredSubscriptionBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import app.profile.ProfilePlaceholderViewModel
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick

@AndroidEntryPoint
class ExpiredSubscriptionFragment : Hilt_ExpiredSubscriptionFragment<FragmentExpiredSubscriptionBinding>(
    FragmentExpiredSubscriptionBinding::inflate,
) {
    /**
     * viewModels() scopes this view model to the fragment.
     */
    override val viewModel: ProfilePlaceholderViewModel by viewModels()

    override fun setupViews() {
        // binding!! requires the views to be inflated, or this throws.
        binding!!.closeBtn.applyTopMarginInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding!!.apply {
            closeBtn.setOnSingleClick {
                viewModel.onRetryClicked()
            }
            manageAccountBtn.setOnSingleClick {
                // ActionOnlyNavDirections carries only the action id, with no arguments.
                viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_manage_account))
            }
        }
    }
}
