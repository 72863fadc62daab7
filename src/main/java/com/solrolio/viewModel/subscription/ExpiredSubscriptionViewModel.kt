package com.solrolio.viewModel.subscription

import qh.BaseViewModel

/**
 * Holds no state or behaviour of its own beyond BaseViewModel.
 */
class ExpiredSubscriptionViewModel : BaseViewModel()
