/*
 * Shows a subscription-success info dialog whose title and description come from string resources.
 * It uses a placeholder view model for its events.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import com.solrolio.R
import app.onboarding3.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.UnusedPlaceholderViewModel

/**
 * Subscription success info dialog
 */
@AndroidEntryPoint
class SubscriptionSuccessDialog : Hilt_SubscriptionSuccessDialog() {
    override fun getTitleResId() = R.string.subscription_success
    override fun getMessageResId() = R.string.subscription_success_description
    /**
     * viewModels builds the UnusedPlaceholderViewModel lazily for this fragment and types it as
     * EventViewModel for the base class.
     */
    override val baseViewModel: EventViewModel by viewModels<UnusedPlaceholderViewModel>()
}
