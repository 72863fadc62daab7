/*
 * Serializable request body carrying the id of the project to stay clocked in on.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class StayClockedInRequest(
    val projectId: String
)
