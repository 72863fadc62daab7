/*
 * Holds a latitude/longitude pair that is both serializable and parcelable.
 */
package com.solrolio.entity.coordinates

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Coordinates(val lat: Double, val lon: Double):Parcelable
