/*
 * Holds five mutable clock-in permission flags, both serializable and parcelable.
 */
package com.solrolio.entity.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two SerialName annotations map the singular property names to plural serialized keys, so those
 * keys must match the data exactly; the other three use their own names.
 */
@Serializable
@Parcelize
data class PunchInPermission(
    @SerialName("viewEmployeesClockedIn")
    var viewEmployeeClockedIn : Boolean,
    @SerialName("clockInOutEmployees")
    var clockInOutEmployee : Boolean,
    var addClockInOut : Boolean,
    var editOwnClockTimes : Boolean,
    var editAllClockTimes : Boolean
):Parcelable
