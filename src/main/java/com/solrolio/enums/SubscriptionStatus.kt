/*
 * Subscription states decoded from their lowercase @SerialName values such as "past_due";
 * INCOMPLETED is written as "incomplete" and PAUSE as "paused".
 */
package com.solrolio.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStatus {
    @SerialName("trialing")
    TRIAL,
    @SerialName("active")
    ACTIVE,
    @SerialName("past_due")
    PAST_DUE,
    @SerialName("unpaid")
    UNPAID,
    @SerialName("canceled")
    CANCELED,
    @SerialName("incomplete")
    INCOMPLETED,
    @SerialName("incomplete_expired")
    INCOMPLETED_EXPIRED,
    @SerialName("paused")
    PAUSE;

    /**
     * True only for CANCELED, UNPAID and INCOMPLETED_EXPIRED; TRIAL, ACTIVE, PAST_DUE, INCOMPLETED
     * and PAUSE all give false.
     */
    fun isCanceledOrUnpaidOrIncompleteExpired(): Boolean {
        return this == CANCELED || this == UNPAID || this == INCOMPLETED_EXPIRED
    }
}
