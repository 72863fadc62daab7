/*
 * Holds four mutable project permission flags that kotlinx.serialization can encode and Android
 * can pass as a Parcelable.
 */
package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProjectPermission(
    var createProject : Boolean,
    var editProject : Boolean,
    var deleteProject : Boolean,
    var moveProject : Boolean
) : Parcelable
