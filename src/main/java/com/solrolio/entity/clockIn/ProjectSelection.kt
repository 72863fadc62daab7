/*
 * Carries a chosen project, possibly null, and whether to move the camera.
 */
package com.solrolio.entity.clockIn

import com.solrolio.entity.project.Project

data class ProjectSelection(
    val project: Project?,
    val shouldMoveCamera: Boolean = true
)
