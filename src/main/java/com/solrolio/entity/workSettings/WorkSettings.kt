/*
 * Groups schedule settings into one value that kotlinx.serialization can encode and Android can
 * pass between components as a Parcelable.
 */
package com.solrolio.entity.workSettings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only workingHours and unpaidBreak lack defaults, so every construction must supply both.
 */
@Serializable
@Parcelize
data class WorkSettings(
    val workingHours: WorkingHours,
    var workingDays: List<Int> = emptyList(),
    var earlyBirdMode: Boolean = false,
    var afterHoursMode: Boolean = false,
    var travelTime: Boolean = false,
    val unpaidBreak: UnpaidBreakV2
) : Parcelable
