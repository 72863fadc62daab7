/*
 * Serializable pair of matched and created counts, each zero when absent.
 */
package com.solrolio.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class QuickBooksSyncDetails(
    val matched: Int = 0,
    val created: Int = 0
)
