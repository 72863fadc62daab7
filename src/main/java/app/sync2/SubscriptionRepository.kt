package app.sync2

import app.api.SubscriptionApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

/**
 * Wraps SubscriptionApi; the sync2 call classes read subscriptionApi directly and run through
 * apiCall on Dispatchers.IO.
 */
class SubscriptionRepository(val subscriptionApi: SubscriptionApi) : BaseDataSource(Dispatchers.IO)
