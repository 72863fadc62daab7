/*
 * Punch models one clock-in/clock-out record, with its times in local and UTC strings, clock-in
 * and clock-out locations, project, the users who acted on it and flags for edits, splits and
 * overlaps. It can travel two ways: kotlinx.serialization maps it to and from server JSON, and a
 * hand-written Parcelable lets it pass between Android components. For parceling, writeToParcel
 * and the private Parcel constructor must stay in the same field order, and CREATOR is the entry
 * point that calls that constructor. The small predicate methods read the nullable fields to
 * derive state such as active, finished, edited or split, and shallowCopy builds a new instance
 * that shares nested objects.
 */
package com.solrolio.entity.punch

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.MinimalProject
import com.solrolio.entity.user.MinimalUser
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInOutType
import com.solrolio.enums.PunchSyncType
import com.solrolio.enums.UserRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Punch(
    @SerialName("_id")
    var id: String = "",
    @SerialName("company")
    var companyId: String? = null,
    @SerialName("user")
    var userId: String? = null,
    @SerialName("project")
    var projectId: String? = null,
    @SerialName("projectObj")
    var project: PunchProject? = null,
    var employeeName: String? = null,
    var employeeInApp: Boolean? = null,
    var employeeHourlyPrice: String? = null,
    var clockedInAt: String? = null,
    var clockedInAtOutdated: String? = null,
    var clockedInLocation: Location? = null,
    var clockedOutAt: String? = null,
    var clockedOutAtOutdated: String? = null,
    var clockedOutLocation: Location? = null,
    var isEdited: Boolean? = null,
    var isEditedOut: Boolean? = null,
    var isAdded: Boolean = false,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var clockedInAtUtc: String? = null,
    var clockedOutAtUtc: String? = null,
    var isAuto: Boolean = false,
    var isAutoOut: Boolean = false,
    @Transient
    var duration: Long? = null,
    @Transient
    var employeePhotoUrl: String? = null,
    @Transient
    var employeeRole: UserRole = UserRole.NON_APP_USER,
    @Transient
    var clockedInAtUtcTimestamp: Long = 0L,
    @Transient
    var clockedOutAtUtcTimestamp: Long = 0L,
    @Transient
    var createdAtUtcTimestamp: Long = 0L,
    @Transient
    var punchSyncType: PunchSyncType? = null,
    @Transient
    var user: User? = null,
    var isOverlapped: Boolean? = null,
    var clockInType: ClockInOutType? = null,
    var clockOutType: ClockInOutType? = null,
    @Transient
    var clockInTypeLocal: ClockInOutType? = null,
    @Transient
    var clockOutTypeLocal: ClockInOutType? = null,
    var clockedInBy: MinimalUser? = null,
    var clockedOutBy: MinimalUser? = null,
    var editedBy: MinimalUser? = null,
    var editedOutBy: MinimalUser? = null,
    var addedBy: MinimalUser? = null,
    var splittedPunch: String? = null,
    var isSplitted: Boolean? = null,
    var isServerClockOut: Boolean? = null,
    var previousProject: MinimalProject? = null,
) : Parcelable{

    // Reads fields in exactly the order writeToParcel writes them, so adding or reordering a
    // property means changing both places. This relies on Kotlin evaluating arguments left to
    // right, so each readInt or readString takes the next value in the parcel. A nullable value is
    // preceded by a presence int. For example, employeeInApp = false is written as 1 then 0 and
    // read back as false, while null is a single 0. Enums are rebuilt by name with valueOf, which
    // throws IllegalArgumentException for a name the current enum lacks. id uses !!, so a null
    // string at that position throws.
    private constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString(), `in`.readString(), `in`.readString(),
        if (`in`.readInt() == 0) null else PunchProject.CREATOR.createFromParcel(`in`),
        `in`.readString(),
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0,
        `in`.readString(), `in`.readString(), `in`.readString(),
        if (`in`.readInt() == 0)
            null
        else
            Location.CREATOR.createFromParcel(`in`),
        `in`.readString(), `in`.readString(),
        if (`in`.readInt() == 0)
            null
        else
            com.solrolio.entity.location.Location.CREATOR.createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0,
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0, `in`.readInt() != 0, `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readInt() != 0, `in`.readInt() != 0,
        if (`in`.readInt() == 0) null else `in`.readLong(), `in`.readString(), com.solrolio.enums.UserRole.CREATOR.createFromParcel(`in`), `in`.readLong(), `in`.readLong(), `in`.readLong(),
        if (`in`.readInt() == 0)
            null
        else
            PunchSyncType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0)
            null
        else
            User.CREATOR.createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0,
        if (`in`.readInt() == 0)
            null
        else
            ClockInOutType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0)
            null
        else
            ClockInOutType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0)
            null
        else
            ClockInOutType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0)
            null
        else
            ClockInOutType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalUser>().createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalUser>().createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalUser>().createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalUser>().createFromParcel(`in`),
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalUser>().createFromParcel(`in`),
        `in`.readString(),
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0,
        if (`in`.readInt() == 0)
            null
        else
            `in`.readInt() != 0,
        if (`in`.readInt() == 0)
            null
        else
            parcelableCreator<MinimalProject>().createFromParcel(`in`),
            )




    // No flag bits are set in the returned value.
    override fun describeContents(): Int {
        return 0
    }

    // Checks the local-time strings, while isFinished checks the UTC strings. So for a punch whose
    // local and UTC fields disagree, the two results are not exact opposites.
    fun isActive(): Boolean {
        return clockedInAt != null && clockedOutAt == null
    }

    fun isFinished(): Boolean {
        return (clockedInAtUtc != null && clockedOutAtUtc != null)
    }

    // Null edit flags count as not edited. Only an explicit true on either side makes this true.
    val punchWasEdited:Boolean get() = isEdited == true || isEditedOut == true

    // Returns true whenever no sync type is set on the punch, and false for any PunchSyncType
    // value.
    fun isOnline(): Boolean {
        return (punchSyncType == null)
    }

    // A missing location gives false rather than throwing, because the safe call yields null and
    // null is not equal to true.
    fun isPunchInOutside(): Boolean {
        return clockedInLocation?.isOutside == true
    }
    fun isPunchOutOutside(): Boolean {
        return clockedOutLocation?.isOutside == true
    }
    // Combines the two checks above, so it is true if either end was marked outside.
    fun isPunchInOutOutside(): Boolean {
        return clockedInLocation?.isOutside == true || clockedOutLocation?.isOutside == true
    }
    // A punch counts as split if the flag is true or if splittedPunch holds any value, even when
    // isSplitted is null or false.
    fun isPunchSplit(): Boolean {
        return isSplitted == true || splittedPunch != null
    }

    // This check and the next two each match either the clock-in type or the clock-out type. A
    // punch with mixed types, such as AUTO in and MANUAL out, satisfies more than one of them.
    fun isPunchClockInOutAuto(): Boolean {
        return clockInType == ClockInOutType.AUTO || clockOutType == ClockInOutType.AUTO
    }
    // Matches the MANUAL type, not a type named GPS.
    fun isPunchClockInOutGPS(): Boolean {
        return clockInType == ClockInOutType.MANUAL || clockOutType == ClockInOutType.MANUAL
    }
    fun isPunchClockInOutNoGPS(): Boolean {
        return clockInType == ClockInOutType.NO_GPS || clockOutType == ClockInOutType.NO_GPS
    }


    // user, local clock types and editedOutBy are left at their defaults
    fun shallowCopy (): Punch {
        // The arguments are positional, so their order must follow the primary constructor's
        // property order. Nested objects such as project, the locations and the MinimalUser values
        // are passed as the same references, so mutating them through the copy also changes the
        // original. Reassigning a property on the copy does not affect the original.
        val punch = Punch(
            id,
            companyId,
            userId,
            projectId,
            project,
            employeeName,
            employeeInApp,
            employeeHourlyPrice,
            clockedInAt,
            clockedInAtOutdated,
            clockedInLocation,
            clockedOutAt,
            clockedOutAtOutdated,
            clockedOutLocation,
            isEdited,
            isEditedOut,
            isAdded,
            createdAt,
            updatedAt,
            clockedInAtUtc,
            clockedOutAtUtc,
            isAuto,
            isAutoOut,
            duration,
            employeePhotoUrl,
            employeeRole,
            clockedInAtUtcTimestamp,
            clockedOutAtUtcTimestamp,
            createdAtUtcTimestamp,
            punchSyncType,
            null,
            isOverlapped,
            clockInType,
            clockOutType,
            null,
            null,
            clockedInBy,
            clockedOutBy,
            editedBy,
            null,
            addedBy,
            splittedPunch,
            isSplitted,
            isServerClockOut,
            previousProject
        )
        return punch
    }

    // The field order here is the parcel format and must mirror the private constructor. Unlike
    // JSON, the @Transient values are written too, so a parceled punch keeps duration, timestamps,
    // sync type, user and the local clock types.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(companyId)
        out.writeString(userId)
        out.writeString(projectId)
        // The 0/1 marker lets the reader skip the nested object entirely when it is null.
        if (project == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The !! is needed because project is a mutable var, so Kotlin does not smart-cast it
            // after the null check.
            project!!.writeToParcel(out,flags)
        }
        out.writeString(employeeName)
        // A nullable Boolean takes two ints: a presence marker, then 1 or 0 for the value.
        if (employeeInApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (employeeInApp == true) 1 else 0)
        }
        out.writeString(employeeHourlyPrice)
        out.writeString(clockedInAt)
        out.writeString(clockedInAtOutdated)
        if (clockedInLocation == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            clockedInLocation!!.writeToParcel(out,flags)
        }
        out.writeString(clockedOutAt)
        out.writeString(clockedOutAtOutdated)
        if (clockedOutLocation == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            clockedOutLocation!!.writeToParcel(out,flags)
        }
        if (isEdited == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEdited == true) 1 else 0)
        }
        if (isEditedOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEditedOut == true) 1 else 0)
        }
        // Non-null Booleans are written as a single int with no presence marker, so the reader
        // must not expect one here.
        out.writeInt(if (isAdded) 1 else 0)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(clockedInAtUtc)
        out.writeString(clockedOutAtUtc)
        out.writeInt(if (isAuto) 1 else 0)
        out.writeInt(if (isAutoOut) 1 else 0)
        // duration is written as a long only after the marker 1. A null duration takes only the
        // single 0.
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(duration!!)
        }
        out.writeString(employeePhotoUrl)
        // employeeRole is never null, so it is written with no marker and read back through
        // UserRole.CREATOR.
        employeeRole.writeToParcel(out,flags)
        out.writeLong(clockedInAtUtcTimestamp)
        out.writeLong(clockedOutAtUtcTimestamp)
        out.writeLong(createdAtUtcTimestamp)
        if (punchSyncType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Sync type is stored by constant name, so renaming an enum constant breaks reading
            // parcels written before the rename.
            out.writeString(punchSyncType!!.name)
        }
        // The full User is parceled here even though it is excluded from JSON.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user!!.writeToParcel(out,flags)
        }
        if (isOverlapped == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOverlapped == true) 1 else 0)
        }
        if (clockInType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Clock types are stored by constant name, matching the valueOf calls in the private
            // constructor.
            out.writeString(clockInType!!.name)
        }
        if (clockOutType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(clockOutType!!.name)
        }
        if (clockInTypeLocal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(clockInTypeLocal!!.name)
        }
        if (clockOutTypeLocal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(clockOutTypeLocal!!.name)
        }
        // Each of the five MinimalUser fields follows the same marker pattern. The reader uses
        // parcelableCreator for these, so they must stay in this exact order: clockedInBy,
        // clockedOutBy, editedBy, editedOutBy, addedBy.
        if (clockedInBy == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            clockedInBy!!.writeToParcel(out,flags)
        }
        if (clockedOutBy == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            clockedOutBy!!.writeToParcel(out,flags)
        }
        if (editedBy == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            editedBy!!.writeToParcel(out,flags)
        }
        if (editedOutBy == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            editedOutBy!!.writeToParcel(out,flags)
        }
        if (addedBy == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            addedBy!!.writeToParcel(out,flags)
        }
        // splittedPunch is written with writeString, which handles null on its own, so it needs no
        // presence marker.
        out.writeString(splittedPunch)
        if (isSplitted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSplitted == true) 1 else 0)
        }
        if (isServerClockOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isServerClockOut == true) 1 else 0)
        }
        // previousProject is the last value in the parcel and must stay the last argument read by
        // the constructor.
        if (previousProject == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            previousProject!!.writeToParcel(out,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Punch> = object : Parcelable.Creator<Punch> {
            override fun createFromParcel(parcel: Parcel): Punch {
                // Delegates to the private constructor, the only place that knows the parcel field
                // order.
                return Punch(parcel)
            }

            override fun newArray(size: Int): Array<Punch?> {
                // Returns an array filled with nulls, as the Parcelable.Creator contract expects
                // for typed array allocation.
                return arrayOfNulls(size)
            }
        }
    }

}
