/*
 * Serializable BaseResponse subclass carrying a single Project, which the JSON must supply because
 * it has no default.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.project.Project
import kotlinx.serialization.Serializable

@Serializable
data class ProjectResponse(
    val project: Project
): BaseResponse()
