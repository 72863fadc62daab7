/*
 * Serializable response built on BaseResponse that carries one required, non-null Task.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.task.Task
import kotlinx.serialization.Serializable

@Serializable
data class TaskResponse(
    val task: Task
) : BaseResponse()
