package com.solrolio.entity.id

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The "id" key is read via SerialName; Parcelize lets instances travel in Bundles.
 */
@Parcelize
@Serializable
data class Id(@SerialName("id") var id: String): Parcelable
