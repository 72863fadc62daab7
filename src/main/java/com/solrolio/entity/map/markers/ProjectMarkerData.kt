/*
 * Immutable project marker with an id, title, position, a Double radius and a type, and isSelected
 * false by default.
 */
package com.solrolio.entity.map.markers

import com.solrolio.enums.project.ProjectType

data class ProjectMarkerData(
    val id: String,
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val projectType: ProjectType,
    val isSelected: Boolean = false
)
