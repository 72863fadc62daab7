/*
 * Serializable list of CompanyCamProject that decodes to empty when the projects field is missing.
 */
package com.solrolio.entity.response

import com.solrolio.entity.project.CompanyCamProject
import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamProjectsResponse(
    val projects: List<CompanyCamProject> = emptyList(),
)
