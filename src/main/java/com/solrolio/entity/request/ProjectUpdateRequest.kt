/*
 * Serializable request body carrying a single required EditProject value.
 */
package com.solrolio.entity.request

import com.solrolio.entity.project.EditProject
import kotlinx.serialization.Serializable

@Serializable
data class ProjectUpdateRequest
constructor(
    val project: EditProject
)
