/*
 * Immutable holder for a list of project marker records, one per entry.
 */
package com.solrolio.entity.map.markers

data class MapMarkersState(
    val markerData: List<ProjectMarkerData>
)
