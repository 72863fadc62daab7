/*
 * Serializable request carrying a required project id and description, neither nullable.
 */
package com.solrolio.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class TaskRequest(val projectId: String, val description: String)
