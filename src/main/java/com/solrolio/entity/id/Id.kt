package com.solrolio.entity.id

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson reads the "id" key via SerializedName; Parcelize lets instances travel in Bundles.
 */
@Parcelize
@Serializable
data class Id(@SerializedName("id") var id: String): Parcelable
