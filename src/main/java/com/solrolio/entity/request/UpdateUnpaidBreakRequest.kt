/*
 * Serializable request body carrying one required unpaid-break duration as a Long.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUnpaidBreakRequest(
    var duration: Long
)
