/*
 * Holds start and end as unparsed strings that can be serialized or parceled.
 */
package com.solrolio.entity.workSettings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both default to empty strings, and nothing here checks their format.
 */
@Serializable
@Parcelize
data class WorkingHours(
    var start: String = "",
    var end: String = ""
) : Parcelable
