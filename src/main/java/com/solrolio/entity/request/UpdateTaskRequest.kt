/*
 * Serializable partial task update; each field defaults to null, so either may be omitted.
 */
package com.solrolio.entity.request

import com.solrolio.enums.TaskStatus
import kotlinx.serialization.Serializable

@Serializable
data class UpdateTaskRequest(
    val description: String? = null,
    val status: TaskStatus? = null
)
