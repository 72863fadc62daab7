/*
 * A project record that is decoded from JSON with kotlinx.serialization and passed between Android
 * components as a Parcelable using a hand-written parcel layout. Computed properties derive the
 * geofence type, project type, icon, display name and formatted address from the flags and the
 * location. The project can also be converted into a HeadOffice or a PunchProject. writeToParcel
 * and Creator.createFromParcel must write and read every field in the same order and encoding, so
 * a new field has to be added at the same position in both.
 */
package com.solrolio.entity.project

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.ui.isNonEmpty
import com.solrolio.R
import com.solrolio.entity.headOffice.HeadOffice
import com.solrolio.entity.location.Location
import com.solrolio.entity.punch.PunchMetaData
import com.solrolio.entity.punch.PunchProject
import com.solrolio.entity.user.BaseUser
import com.solrolio.enums.GeofenceType
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.project.ProjectType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Project(
    val _id: String = "",
    var name: String,
    var location: Location,
    var status: ProjectStatus,
    val startedDate: String? = null,
    val completedDate: String? = null,
    val archivedDate: String? = null,
    val createdAt: String,
    val updatedAt: String,
    val isExpired: Boolean? = null,
    val deleted: Boolean = false,
    @SerialName("punchinMetaData")
    var punchMetaData: PunchMetaData,
    var jobCode: String? = null,
    var assignedEmployees: MutableList<BaseUser> = mutableListOf(),
    var budgetedHours: Long = 0,
    var budgetedCost: Long = 0,
    var totalPunchDuration: Long = 0,
    var actualCost: Double = 0.0,
    @SerialName("projectFirstPunchin")
    var projectFirstPunchDate: String?,
    @SerialName("projectLastPunchin")
    var projectLastPunchDate: String?,
    @SerialName("isActive")
    var hasActivePunch: Boolean = false,
    @Transient
    var unpaidBreakDuration: Long = 0,
    val refId: String? = null,
    var isHeadOffice: Boolean = false,
    var isSupplier: Boolean = false,
    var isHeadOfficeStartDayClockInEnabled: Boolean = false,
    var isHeadOfficeEndDayClockOutEnabled: Boolean = false,
    var isOnlyAssignedEmployeesClockIn: Boolean = false,
    var isAutoClockInDisabled: Boolean = false,
) : Parcelable {
    /**
     * Supplier is checked before head office, so a project with both flags set gets SUPPLIER here,
     * while projectType and projectTypeIcon check head office first.
     */
    val geofenceType: GeofenceType
        get() = when {
            isSupplier -> GeofenceType.SUPPLIER
            isHeadOffice -> GeofenceType.HEAD_OFFICE
            else -> GeofenceType.NORMAL
        }

    /**
     * Scans assignedEmployees comparing ids, so an empty list always gives false.
     */
    fun isAssignedForUser(userId: String): Boolean {
        return assignedEmployees.any { it.id == userId }
    }

    fun toHeadOffice(): HeadOffice {
        // Arguments are positional, so their order must match the HeadOffice constructor. Budgets,
        // punch data and isAutoClockInDisabled are not passed.
        return HeadOffice(
            _id,
            name,
            location,
            status,
            createdAt,
            updatedAt,
            assignedEmployees,
            isHeadOffice,
            isHeadOfficeStartDayClockInEnabled,
            isHeadOfficeEndDayClockOutEnabled,
            isOnlyAssignedEmployeesClockIn
        )
    }

    /**
     * Looks only at the punch metadata's active user list, not at the hasActivePunch flag.
     */
    fun hasActiveUsers() = punchMetaData.activeUsers.isNotEmpty()

    val projectAddress: String
        get() = buildString {
            // The layout depends on whether the project has a name, not on whether the address is
            // empty. With a name, address "12 Main St", city "Austin" and state "TX" give "12 Main
            // St, Austin TX", and an empty city gives "12 Main St TX".
            if (this@Project.name.isNotEmpty()) {
                append(location.address)
                if (location.city.isNonEmpty()) {
                    append(", ")
                    append(location.city)
                    append(" ")
                } else {
                    append(" ")
                }
                append(location.stateProvince)
            } else {
                // Without a name the street address is left out: "Austin, TX", or " TX" with a
                // leading space when the city is empty.
                append(location.city)
                if (location.city.isNonEmpty()) {
                    append(",")
                }
                append(" ")
                append(location.stateProvince)
            }
        }

    val projectTypeIcon: Int?
        get() = when {
            // Head office takes precedence over supplier. Regular projects get null, meaning no
            // icon.
            isHeadOffice -> R.drawable.ic_head_office_building
            isSupplier -> R.drawable.ic_supplier_truck
            else -> null
        }

    val projectName: String
        get() = if (name.isEmpty()) {
            // An unnamed project is shown by its street address.
            location.address
        } else {
            name
        }

    val projectType: ProjectType
        get() = when {
            isHeadOffice -> ProjectType.HEAD_OFFICE
            isSupplier -> ProjectType.SUPPLIER
            else -> ProjectType.REGULAR
        }

    /**
     * Only ADDED and STARTED count as active. This is separate from hasActivePunch, which is the
     * field read from the JSON key "isActive".
     */
    val isActive
        get() = status == ProjectStatus.ADDED || status == ProjectStatus.STARTED

    override fun describeContents() = 0

    /**
     * Every value written here is read back in the same sequence by Creator.createFromParcel.
     * Booleans are stored as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        writeString(name)
        location.writeToParcel(dest, flags)
        writeString(status.name)
        writeString(startedDate)
        writeString(completedDate)
        writeString(archivedDate)
        writeString(createdAt)
        writeString(updatedAt)
        // The nullable Boolean takes one int as a presence marker, 0 for null. When it is present,
        // a second int carries the value, so a null costs one int and a value costs two.
        isExpired?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeInt(if (deleted) 1 else 0)
        punchMetaData.writeToParcel(dest, flags)
        writeString(jobCode)
        // The count goes first so the reader knows how many BaseUser entries follow.
        writeInt(assignedEmployees.size)
        assignedEmployees.forEach {
            it.writeToParcel(dest, flags)
        }
        writeLong(budgetedHours)
        writeLong(budgetedCost)
        writeLong(totalPunchDuration)
        writeDouble(actualCost)
        writeString(projectFirstPunchDate)
        writeString(projectLastPunchDate)
        writeInt(if (hasActivePunch) 1 else 0)
        writeLong(unpaidBreakDuration)
        writeString(refId)
        writeInt(if (isHeadOffice) 1 else 0)
        writeInt(if (isSupplier) 1 else 0)
        writeInt(if (isHeadOfficeStartDayClockInEnabled) 1 else 0)
        writeInt(if (isHeadOfficeEndDayClockOutEnabled) 1 else 0)
        writeInt(if (isOnlyAssignedEmployeesClockIn) 1 else 0)
        writeInt(if (isAutoClockInDisabled) 1 else 0)
    }

    /**
     * Two positions are filled with null because this class has no values for them. Budgets,
     * employees and punch data are not carried over.
     */
    fun toPunchProject() = PunchProject(
        _id,
        null,
        createdAt,
        location,
        name,
        status,
        null,
        updatedAt,
        startedDate,
        completedDate,
        archivedDate,
        isHeadOffice,
        isSupplier,
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is how the Android Parcelable
        // machinery finds the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Project> = Creator()
    }

    class Creator : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project = parcel.run {
            // The !! throws if a null string was written. The writer can only write null here if
            // _id, name, createdAt or updatedAt were null, and their non-null types rule that out.
            val id = readString()!!
            val name = readString()!!
            val location = Location.CREATOR.createFromParcel(this)
            // valueOf throws IllegalArgumentException for a name the enum does not have. It
            // matches here because writeToParcel stores status.name.
            val status = ProjectStatus.valueOf(readString()!!)
            val startedDate = readString()
            val completedDate = readString()
            val archivedDate = readString()
            val createdAt = readString()!!
            val updatedAt = readString()!!
            // This relies on left-to-right evaluation: the first readInt consumes the presence
            // marker, and the second is read only when the marker is non-zero.
            val isExpired = if (readInt() == 0) null else readInt() != 0
            val deleted = readInt() != 0
            // The PunchMetaData creator must consume exactly what punchMetaData.writeToParcel
            // wrote, or every later field is misread.
            val punchinMetaData = parcelableCreator<PunchMetaData>().createFromParcel(this)
            val jobCode = readString()
            val employeesCount = readInt()
            // MutableList runs the lambda once per index in order, each call consuming one
            // BaseUser. A count of 0 gives an empty list and reads nothing.
            val employees = MutableList(employeesCount) {
                parcelableCreator<BaseUser>().createFromParcel(this)
            }
            val budgetedHours = readLong()
            val budgetedCost = readLong()
            val totalPunchDuration = readLong()
            val actualCost = readDouble()
            val projectFirstPunchin = readString()
            val projectLastPunchin = readString()
            // This is the value written from hasActivePunch.
            val isRunning = readInt() != 0
            val unPaidBreak = readLong()
            val refId = readString()
            val isHeadOffice = readInt() != 0
            val isSupplier = readInt() != 0
            val isHeadOfficeStartDayClockInEnabled = readInt() != 0
            val isHeadOfficeEndDayClockOutEnabled = readInt() != 0
            val isOnlyAssignedEmployeesClockIn = readInt() != 0
            val isAutoClockInDisabled = readInt() != 0
            Project(
                _id = id,
                name = name,
                location = location,
                status = status,
                startedDate = startedDate,
                completedDate = completedDate,
                archivedDate = archivedDate,
                createdAt = createdAt,
                updatedAt = updatedAt,
                isExpired = isExpired,
                deleted = deleted,
                punchMetaData = punchinMetaData,
                jobCode = jobCode,
                assignedEmployees = employees,
                budgetedHours = budgetedHours,
                budgetedCost = budgetedCost,
                totalPunchDuration = totalPunchDuration,
                actualCost = actualCost,
                projectFirstPunchDate = projectFirstPunchin,
                projectLastPunchDate = projectLastPunchin,
                hasActivePunch = isRunning,
                unpaidBreakDuration = unPaidBreak,
                refId = refId,
                isHeadOffice = isHeadOffice,
                isSupplier = isSupplier,
                isHeadOfficeStartDayClockInEnabled = isHeadOfficeStartDayClockInEnabled,
                isHeadOfficeEndDayClockOutEnabled = isHeadOfficeEndDayClockOutEnabled,
                isOnlyAssignedEmployeesClockIn = isOnlyAssignedEmployeesClockIn,
                isAutoClockInDisabled = isAutoClockInDisabled,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }
}
