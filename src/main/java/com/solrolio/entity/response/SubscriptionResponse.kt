/*
 * Serializable wrapper for one Subscription that, unlike the other responses, does not extend
 * BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.subscription.Subscription
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val subscription: Subscription
)
