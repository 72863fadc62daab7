/*
 * Serializable request body with from/to dates kept as plain strings, and user ids that default to
 * empty.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class QuickBookSyncRequest
constructor(
    val dateFrom: String,
    val dateTo: String,
    val userIds: MutableList<String> = mutableListOf()
)
