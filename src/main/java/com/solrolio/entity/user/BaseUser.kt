/*
 * Holds a serializable, parcelable user summary and derives the effective role and whether a
 * punch-in permission warning applies. roleBasedOnStatus feeds ignoreRolePermissions, which gates
 * showMissingPermissionErrorIcon, and toUser widens the summary into a full User.
 */
package com.solrolio.entity.user

import android.os.Parcelable
import com.solrolio.entity.permission.Permission
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BaseUser(
    @SerialName("_id") val id: String,
    val name: String,
    val photoURL: String = "",
    val role: UserRole,
    val status: UserStatus,
    val deleted: Boolean = false,
    val punchInType: PunchInType? = null,
    var isPreciseLocationEnabled: Boolean? = null,
    var isAlwaysAllowLocationEnabled: Boolean? = null,
    var isLocationPermissionEnabled: Boolean? = null
) : Parcelable {
    /**
     * Left out of the parcel because it is recomputed from deleted, status and role on each
     * access.
     */
    @IgnoredOnParcel
    val roleBasedOnStatus: UserRole
        get() {
            // Deletion takes priority over status, so a deleted ACTIVE user yields DEACTIVATED.
            return if (deleted) UserRole.DEACTIVATED
            else when (status) {
                UserStatus.ACTIVE, UserStatus.INACTIVE, UserStatus.ASSIGNED -> role
                UserStatus.INVITED -> UserRole.INVITED
                UserStatus.NON_APP_USER -> UserRole.NON_APP_USER
            }
        }

    /**
     * True only for the INVITED or NON_APP_USER effective roles, so a DEACTIVATED user still has
     * its permissions checked.
     */
    fun ignoreRolePermissions(): Boolean {
        return roleBasedOnStatus == UserRole.INVITED || roleBasedOnStatus == UserRole.NON_APP_USER
    }

    fun isAutoPunchInPermissionsEnabled(): Boolean {
        return isAlwaysAllowLocationEnabled == true
    }

    /**
     * A null flag counts as disabled, since only an explicit true passes each comparison.
     */
    fun isManualPunchInPermissionsEnabled(): Boolean {
        return isLocationPermissionEnabled == true && isPreciseLocationEnabled == true
    }

    /**
     * An ignored role or a null punchInType shows no error. AUTO requires always-allow, and MANUAL
     * requires both location and precise location.
     */
    fun showMissingPermissionErrorIcon(): Boolean {
        return if (ignoreRolePermissions()) false
        else if (punchInType == PunchInType.AUTO) {
            !isAutoPunchInPermissionsEnabled()
        } else if (punchInType == PunchInType.MANUAL) {
            !isManualPunchInPermissionsEnabled()
        } else false
    }

    /**
     * Fields that BaseUser lacks become empty strings, nulls or Permission.mockPermission.
     */
    fun toUser(): User {
        return User(
            id = id,
            name = name,
            phone = "",
            companyId = "",
            photoURL = photoURL,
            role = role,
            status = status,
            deleted = deleted,
            punchInType = punchInType,
            permissions = Permission.mockPermission,
            hourlyPrice = null,
            createdAt = "",
            updatedAt = "",
            appVersion = null,
            isLocationPermissionEnabled = isLocationPermissionEnabled,
            isAlwaysAllowLocationEnabled = isAlwaysAllowLocationEnabled,
            isPreciseLocationEnabled = isPreciseLocationEnabled
        )
    }
}
