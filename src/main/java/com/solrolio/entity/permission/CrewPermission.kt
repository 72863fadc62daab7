package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The "crew" group of the user's permissions; a flag the backend leaves out stays null. */
@Serializable
@Parcelize
data class CrewPermission(
    var createCrew: Boolean? = null,
    var editCrew: Boolean? = null
) : Parcelable
