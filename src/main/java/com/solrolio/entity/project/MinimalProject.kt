/*
 * Project id and name, parcelable for Android Bundles; serialization maps id to the key _id.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MinimalProject(
    @SerialName("_id") val id: String,
    val name: String
) : Parcelable
