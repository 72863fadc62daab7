/*
 * An empty view model that adds nothing to what BaseViewModel provides.
 */
package com.solrolio.viewModel.subscription

import app.onboarding3.BaseViewModel

class ExpiredSubscriptionViewModel : BaseViewModel()
