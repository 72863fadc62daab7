/*
 * Holds one user account as received from the server and carries it between Android components.
 * kotlinx serialization maps JSON keys to the properties, and properties marked @Transient stay in
 * memory only. A hand-written Parcelable pair does the Android transfer: writeToParcel writes, and
 * the private Parcel constructor, reached through CREATOR, reads back every property in the same
 * order. The remaining methods turn role, status, the deleted flag, the permissions object and the
 * punch-in type into yes/no answers. The is…() role checks read roleBasedOnStatus rather than the
 * stored role.
 */
package com.solrolio.entity.user

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.emergency.Emergency
import com.solrolio.entity.permission.Permission
import com.solrolio.entity.progress.UserProgress
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.workSettings.WorkSettings
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.UserStatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class User(
    @SerialName("_id")
    val id: String = "",
    var name: String,
    val phone: String,
    @SerialName("company")
    val companyId: String,
    val companyName: String = "",
    var photoURL: String = "",
    val employeeInApp: Boolean = false,
    var role: UserRole, // Maps to "role" in the server response
    val status: UserStatus,
    val punchInType: PunchInType? = null,
    val defaultPunchInType: PunchInType? = null,
    var progressCheckList: List<UserProgress>? = null,
    val permissions: Permission,
    var hourlyPrice: Int?,
    val createdAt: String,
    val updatedAt: String,
    val appVersion: String?,
    val employeeCode: String = "",
    var wasLoggedBefore: Boolean = false,
    @SerialName("crew")
    val crews: List<UserCrew>? = emptyList(),
    val emergency: Emergency = Emergency(),
    // Transient properties
    @Transient
    var isSelected: Boolean = false,
    @Transient
    var isEditable: Boolean = false,
    val deleted: Boolean = false,
    @Transient
    var activePunch: Punch? = null,
    @Transient
    var payPeriodHoursLogged: Long? = null,
    @Transient
    var payPeriodEarnings: Long? = null,

    // Enabled Permissions
    var isPolicyNotified: Boolean = false,
    var isLocalGeofenceEnabled: Boolean = false,
    var isAutoClockInEnabled: Boolean? = null,
    var isPushNotificationsEnabled: Boolean? = null,
    var isLocationPermissionEnabled: Boolean? = null,
    var isPhysicalActivityEnabled: Boolean? = null,
    var isBatteryOptimizationEnabled: Boolean? = null,
    var isPreciseLocationEnabled: Boolean? = null,
    var isAlwaysAllowLocationEnabled: Boolean? = null,
    @SerialName("workingSettings")
    val workSettings: WorkSettings? = null,
    var isForRetargeting: Boolean? = false,
    var isDynamicPendingIntentEnabled: Boolean? = false,
) : Parcelable {

    // Builds a new User that shares the same list, permissions, emergency and work settings
    // objects with this one, so changes to their contents show in both. Only the listed properties
    // are carried over. isSelected, isEditable, deleted, activePunch, the pay-period totals and
    // the flags from isPolicyNotified to isAlwaysAllowLocationEnabled take their constructor
    // defaults, so a copy of a deleted user has deleted = false.
    fun shallowCopy(): User {
        return User(
            id = id,
            name = name,
            phone = phone,
            companyId = companyId,
            companyName = companyName,
            photoURL = photoURL,
            employeeInApp = employeeInApp,
            role = role,
            status = status,
            punchInType = punchInType,
            defaultPunchInType = defaultPunchInType,
            progressCheckList = progressCheckList,
            permissions = permissions,
            hourlyPrice = hourlyPrice,
            createdAt = createdAt,
            updatedAt = updatedAt,
            appVersion = appVersion,
            employeeCode = employeeCode,
            wasLoggedBefore = wasLoggedBefore,
            crews = crews,
            emergency = emergency,
            workSettings = workSettings,
            isForRetargeting = isForRetargeting,
            isDynamicPendingIntentEnabled = isDynamicPendingIntentEnabled
        )
    }

    // Rebuilds a User from a parcel written by writeToParcel, reading values in exactly the order
    // they were written; adding, removing or moving a read here without the matching write shifts
    // every later value. Each nullable value is preceded by an int flag, where 1 means a value
    // follows and 0 means null with nothing after it. Each readString()!! throws
    // NullPointerException if a null string was written, and valueOf throws
    // IllegalArgumentException for a name that matches no constant.
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        phone = parcel.readString()!!,
        companyId = parcel.readString()!!,
        companyName = parcel.readString()!!,
        photoURL = parcel.readString()!!,
        employeeInApp = parcel.readInt() != 0,
        role = UserRole.CREATOR.createFromParcel(parcel),
        status = UserStatus.valueOf(parcel.readString()!!),
        punchInType = if (parcel.readInt() != 0) PunchInType.valueOf(parcel.readString()!!) else null,
        defaultPunchInType = if (parcel.readInt() != 0) PunchInType.valueOf(parcel.readString()!!) else null,
        progressCheckList = if (parcel.readInt() != 0) {
            // Items are written back to back after the size, without per-item markers
            val size = parcel.readInt()
            // The size comes first and doubles as the ArrayList's initial capacity, then that many
            // items are read back to back; a list of three arrives as 1, 3, then three
            // UserProgress bodies.
            ArrayList<UserProgress>(size).apply { repeat(size) { add(UserProgress.CREATOR.createFromParcel(parcel)) } }
        } else null,
        permissions = parcelableCreator<Permission>().createFromParcel(parcel),
        hourlyPrice = if (parcel.readInt() != 0) parcel.readInt() else null,
        createdAt = parcel.readString()!!,
        updatedAt = parcel.readString()!!,
        appVersion = parcel.readString(),
        employeeCode = parcel.readString()!!,
        wasLoggedBefore = parcel.readInt() != 0,
        crews = if (parcel.readInt() != 0) {
            // crews uses the same flag, size, items layout, so a parcel can yield null here even
            // though the declared default is an empty list.
            val size = parcel.readInt()
            ArrayList<UserCrew>(size).apply { repeat(size) { add(UserCrew.CREATOR.createFromParcel(parcel)) } }
        } else null,
        emergency = parcelableCreator<Emergency>().createFromParcel(parcel),
        isSelected = parcel.readInt() != 0,
        isEditable = parcel.readInt() != 0,
        deleted = parcel.readInt() != 0,
        activePunch = if (parcel.readInt() != 0) Punch.CREATOR.createFromParcel(parcel) else null,
        payPeriodHoursLogged = if (parcel.readInt() != 0) parcel.readLong() else null,
        payPeriodEarnings = if (parcel.readInt() != 0) parcel.readLong() else null,
        isPolicyNotified = parcel.readInt() != 0,
        isLocalGeofenceEnabled = parcel.readInt() != 0,
        isAutoClockInEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isPushNotificationsEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isLocationPermissionEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isPhysicalActivityEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isBatteryOptimizationEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isPreciseLocationEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isAlwaysAllowLocationEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        workSettings = if (parcel.readInt() != 0) parcelableCreator<WorkSettings>().createFromParcel(parcel) else null,
        isForRetargeting = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isDynamicPendingIntentEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    // Writes the layout the private constructor reads back: strings as they are, enums by name,
    // booleans as 1 or 0, and each nullable value as a presence int followed by the value only
    // when present. For hourlyPrice = 25 the parcel gets 1 then 25; for null it gets only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(photoURL)
        parcel.writeInt(if (employeeInApp) 1 else 0)
        // role travels through its own Parcelable writer and comes back through UserRole.CREATOR,
        // whereas status and the punch types travel as constant names.
        role.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        parcel.writeInt(if (punchInType != null) 1 else 0)
        punchInType?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (defaultPunchInType != null) 1 else 0)
        defaultPunchInType?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (progressCheckList != null) 1 else 0)
        progressCheckList?.let {
            parcel.writeInt(it.size)
            it.forEach { progress -> progress.writeToParcel(parcel, flags) }
        }
        // permissions and emergency are non-null, so their bodies are written with no presence
        // flag and the reader calls their creators unconditionally.
        permissions.writeToParcel(parcel, flags)
        parcel.writeInt(if (hourlyPrice != null) 1 else 0)
        hourlyPrice?.let { parcel.writeInt(it) }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // writeString accepts null, and the reader uses readString without !! here, so a missing
        // appVersion comes back as null.
        parcel.writeString(appVersion)
        parcel.writeString(employeeCode)
        parcel.writeInt(if (wasLoggedBefore) 1 else 0)
        parcel.writeInt(if (crews != null) 1 else 0)
        crews?.let {
            parcel.writeInt(it.size)
            it.forEach { crew -> crew.writeToParcel(parcel, flags) }
        }
        emergency.writeToParcel(parcel, flags)
        // isSelected, isEditable, activePunch and the pay-period totals are left out of JSON but
        // written here, so they survive a parcel round trip.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (activePunch != null) 1 else 0)
        activePunch?.writeToParcel(parcel, flags)
        parcel.writeInt(if (payPeriodHoursLogged != null) 1 else 0)
        payPeriodHoursLogged?.let { parcel.writeLong(it) }
        parcel.writeInt(if (payPeriodEarnings != null) 1 else 0)
        payPeriodEarnings?.let { parcel.writeLong(it) }
        parcel.writeInt(if (isPolicyNotified) 1 else 0)
        parcel.writeInt(if (isLocalGeofenceEnabled) 1 else 0)
        // Each nullable Boolean takes two ints when set and one when null: true becomes 1,1, false
        // becomes 1,0 and null becomes 0, which keeps null distinct from false after reading back.
        parcel.writeInt(if (isAutoClockInEnabled != null) 1 else 0)
        isAutoClockInEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isPushNotificationsEnabled != null) 1 else 0)
        isPushNotificationsEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isLocationPermissionEnabled != null) 1 else 0)
        isLocationPermissionEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isPhysicalActivityEnabled != null) 1 else 0)
        isPhysicalActivityEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isBatteryOptimizationEnabled != null) 1 else 0)
        isBatteryOptimizationEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isPreciseLocationEnabled != null) 1 else 0)
        isPreciseLocationEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isAlwaysAllowLocationEnabled != null) 1 else 0)
        isAlwaysAllowLocationEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (workSettings != null) 1 else 0)
        workSettings?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isForRetargeting != null) 1 else 0)
        isForRetargeting?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isDynamicPendingIntentEnabled != null) 1 else 0)
        isDynamicPendingIntentEnabled?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    // 0 declares no special contents, such as file descriptors, for this object.
    override fun describeContents(): Int = 0

    fun canCreateProject(): Boolean {
        return permissions.projectPermission.createProject
    }

    fun canEditProject(): Boolean {
        return permissions.projectPermission.editProject
    }

    fun canAddClockInOut(): Boolean {
        return permissions.punchIn.addClockInOut
    }

    fun canClockInOutOtherEmployees(): Boolean {
        return permissions.punchIn.clockInOutEmployee
    }

    // Owners and managers, judged by roleBasedOnStatus, may edit any punch. Others need
    // editOwnClockTimes when the punch's userId equals this id, and editAllClockTimes otherwise. A
    // null punch makes punch?.userId null, which never equals the non-null id, so it falls to the
    // editAllClockTimes branch.
    fun hasEditorPermissionForPunch(punch: Punch?): Boolean {
        return if (punch?.userId == id) {
            isImOwnerOrManager() || permissions.punchIn.editOwnClockTimes
        } else {
            isImOwnerOrManager() || permissions.punchIn.editAllClockTimes
        }
    }

    // Role checks read roleBasedOnStatus, so a deleted owner reports DEACTIVATED and isOwner()
    // returns false.
    fun isOwner(): Boolean = roleBasedOnStatus == UserRole.OWNER

    // True for invited and non-app users, whose status replaces the stored role;
    // showMissingPermissionErrorIcon uses it to suppress the warning for them.
    fun ignoreRolePermissions(): Boolean = roleBasedOnStatus == UserRole.INVITED || roleBasedOnStatus == UserRole.NON_APP_USER

    fun isManager(): Boolean = roleBasedOnStatus == UserRole.MANAGER

    fun isLabourer(): Boolean = roleBasedOnStatus == UserRole.LABOURER

    fun isSupervisor(): Boolean = roleBasedOnStatus == UserRole.SUPERVISOR

    fun isImOwnerOrManager(): Boolean = roleBasedOnStatus == UserRole.OWNER || roleBasedOnStatus == UserRole.MANAGER

    // These compare the current punchInType, not defaultPunchInType, and a null type makes all
    // three return false.
    fun hasAutoPunchInType(): Boolean = punchInType == PunchInType.AUTO

    fun hasManualPunchInType(): Boolean = punchInType == PunchInType.MANUAL

    fun hasNoGpsPunchInType(): Boolean = punchInType == PunchInType.NO_GPS

    fun hasAutoOrManualPunchInType(): Boolean = hasAutoPunchInType() || hasManualPunchInType()

    fun canViewAllEmployeeInfo(): Boolean = permissions.employee.viewAllEmployeeInfo

    // Comparing with == true treats null as not granted, so both flags must be explicitly true;
    // location true with precise null gives false.
    fun isManualPunchInPermissionsEnabled(): Boolean = isLocationPermissionEnabled == true && isPreciseLocationEnabled == true

    fun isAutoPunchInPermissionsEnabled(): Boolean = isAlwaysAllowLocationEnabled == true

    // Copies a subset into a BaseUser, passing the stored role rather than roleBasedOnStatus,
    // alongside status and deleted.
    fun toBaseUser(): BaseUser {
        return BaseUser(
            id = this.id,
            name = this.name,
            photoURL = this.photoURL,
            role = role,
            status = status,
            deleted = this.deleted,
            punchInType = this.punchInType,
            isPreciseLocationEnabled = this.isPreciseLocationEnabled,
            isAlwaysAllowLocationEnabled = this.isAlwaysAllowLocationEnabled,
            isLocationPermissionEnabled = this.isLocationPermissionEnabled
        )
    }

    // True only when the role is not replaced by INVITED or NON_APP_USER and the permissions that
    // the punch type needs are not all granted. For example, MANUAL with
    // isLocationPermissionEnabled true and isPreciseLocationEnabled null gives true. NO_GPS or a
    // null type gives false whatever the flags.
    fun showMissingPermissionErrorIcon(): Boolean {
        return if (ignoreRolePermissions()) {
            false
        } else {
            when (punchInType) {
                PunchInType.AUTO -> !isAutoPunchInPermissionsEnabled()
                PunchInType.MANUAL -> !isManualPunchInPermissionsEnabled()
                else -> false
            }
        }
    }

    /**
     * The user's role as derived from the current status and deleted state.
     */
    val roleBasedOnStatus: UserRole
        get() = if (deleted) {
            // deleted takes precedence over status: a deleted ACTIVE manager yields DEACTIVATED.
            UserRole.DEACTIVATED
        } else {
            when (status) {
                // Only these three statuses expose the stored role. Because this when is an
                // expression with no else, it must list every UserStatus constant, so a constant
                // added to the enum stops compilation until it is mapped here.
                UserStatus.ACTIVE, UserStatus.INACTIVE, UserStatus.ASSIGNED -> role
                UserStatus.INVITED -> UserRole.INVITED
                UserStatus.NON_APP_USER -> UserRole.NON_APP_USER
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Routes to the private Parcel constructor, which nothing outside the class can call
            // directly.
            override fun createFromParcel(parcel: Parcel): User = User(parcel)
            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
