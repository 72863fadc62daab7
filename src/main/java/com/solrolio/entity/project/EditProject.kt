/*
 * Holds a project's editable fields so they can be passed between Android components as a
 * Parcelable and encoded with kotlinx.serialization; only _id has no default.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import com.solrolio.entity.location.Location
import com.solrolio.enums.ProjectStatus
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Optional fields left unset stay null, while the three head-office flags default to false.
 */
@Parcelize
@Serializable
data class EditProject(
    val _id: String,
    val name: String? = null,
    val location: Location? = null,
    val status: ProjectStatus? = null,
    val jobCode: String? = null,
    val budgetedHours: Long? = null,
    val assignedEmployees: List<String>? = null,
    val isHeadOffice: Boolean = false,
    val isHeadOfficeStartDayClockInEnabled: Boolean = false,
    val isHeadOfficeEndDayClockOutEnabled: Boolean = false
) : Parcelable
