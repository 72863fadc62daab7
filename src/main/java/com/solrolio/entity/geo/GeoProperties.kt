/*
 * Holds the properties of one location point, such as position, time, speed, accuracy, mock and
 * online flags, marker style and project details, as a serializable value.
 */
package com.solrolio.entity.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any field, while
 * markerColor and markerType read and write the hyphenated keys marker-color and marker-type.
 */
@Serializable
data class GeoProperties(
    val order: Int? = null,
    val date: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val latLng: String = "",
    val inWorkingHours: Boolean? = null,
    val speed: Float = 0.0f,
    val accuracy: Float = 0.0f,
    val isMock: Boolean = false,
    val isOnline: Boolean = true,
    @SerialName("marker-color") val markerColor: String? = "",
    @SerialName("marker-type") val markerType: String? = "",
    var projectId: String? = null,
    var projectName: String? = null,
    var projectRadius: String? = null,
)
