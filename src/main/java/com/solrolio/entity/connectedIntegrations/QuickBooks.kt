/*
 * Serializable, deprecated record of nullable connection fields; each defaults to null, so
 * decoding input that omits any field still succeeds.
 */
package com.solrolio.entity.connectedIntegrations

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class QuickBooks(
    val authToken: String? = null,
    val linkToken: String? = null,
    val userId: String? = null,
    val qbCompanyId: String? = null,
    val userRole: String? = null
)
