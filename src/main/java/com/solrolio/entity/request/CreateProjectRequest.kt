package com.solrolio.entity.request

import com.solrolio.entity.project.NewProject
import kotlinx.serialization.Serializable

/**
 * Request object for creating a project
 * @property project The new project to create
 */
@Serializable
data class CreateProjectRequest(
    val project: NewProject
)
