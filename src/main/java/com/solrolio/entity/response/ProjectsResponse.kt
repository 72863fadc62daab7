/*
 * Serializable response carrying a project list that may be null, plus an optional request time
 * that defaults to null when absent.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.project.Project
import kotlinx.serialization.Serializable

@Serializable
data class ProjectsResponse(
    val projects: List<Project>?,
    val requestTime: String? = null
) : BaseResponse()
