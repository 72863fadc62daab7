package com.solrolio.entity.request

import kotlinx.serialization.Serializable

/**
 * Request to sync [companyCamIds], [solroLioIds],
 * [qbUserIds] specified.
 */
@Serializable
data class SyncRequest(
    val companyCamIds: List<String>? = null,
    val solroLioIds: List<String>? = null,
    val qbUserIds: List<String>? = null
)
