/*
 * Pairs a UserRole with a flag marking whether it is current, made Parcelable through Parcelize.
 */
package com.solrolio.entity.role

import android.os.Parcelable
import com.solrolio.enums.UserRole
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignableUserRole(
    val role: UserRole,
    val isCurrent: Boolean
) : Parcelable
