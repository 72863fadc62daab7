/*
 * Holds the decoded tasks list; a missing or null list fails decoding.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.task.Task
import kotlinx.serialization.Serializable

@Serializable
data class TasksResponse(
    val tasks: List<Task>
) : BaseResponse()
