/*
 * Serializable record with an optional id and name; each defaults to null, so missing keys decode
 * as null.
 */
package com.solrolio.entity.connectedIntegrations

import kotlinx.serialization.Serializable

@Serializable
data class CompanyCam(
    val id: String? = null,
    val name: String? = null
)
