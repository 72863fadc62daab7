/*
 * Active company punches, serializable and Parcelable for passing between Android components, and
 * an empty list when omitted.
 */
package com.solrolio.entity.response

import android.os.Parcelable
import com.solrolio.entity.punch.Punch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CompanyActivePunchResponse(
    val punches: List<Punch> = listOf()
) :Parcelable
