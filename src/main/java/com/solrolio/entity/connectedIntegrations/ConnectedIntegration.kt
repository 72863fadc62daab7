/*
 * Serializable set of optional integrations where each one defaults to null when absent;
 * quickBooksV2 is a plain string, unlike the structured quickBooks field.
 */
package com.solrolio.entity.connectedIntegrations

import kotlinx.serialization.Serializable

@Serializable
data class ConnectedIntegration(
    val quickBooks: QuickBooks? = null,
    val quickBooksV2: String? = null,
    val companyCam: CompanyCam? = null
)
