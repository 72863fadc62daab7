/*
 * Pairs a nullable name and phone, each null by default.
 */
package com.solrolio.entity.emergency

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code, so both Android parcels and kotlinx serialization can carry
 * it.
 */
@Parcelize
@Serializable
data class Emergency(
    var name: String? = null,
    var phone: String? = null
): Parcelable
