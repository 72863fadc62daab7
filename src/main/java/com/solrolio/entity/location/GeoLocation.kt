/*
 * Pairs two immutable Double coordinates as a serializable value, with no range checks on either.
 */
package com.solrolio.entity.location

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocation(val latitude: Double, val longitude: Double)
