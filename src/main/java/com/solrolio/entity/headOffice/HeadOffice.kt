/*
 * Models a head-office site as a serializable, parcelable data class that can turn itself into a
 * Project with the same settings. Parcel support is written by hand. writeToParcel emits the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order, so
 * the two must change together. Booleans travel as 1/0 ints, and the status enum travels as its
 * name.
 */
package com.solrolio.entity.headOffice

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.PunchMetaData
import com.solrolio.entity.user.BaseUser
import com.solrolio.enums.ProjectStatus
import kotlinx.serialization.Serializable
import app.ui.isNonEmpty

@Serializable
data class HeadOffice (
    val _id: String = "",
    var name: String,
    var location: Location,
    var status: ProjectStatus,
    val createdAt: String,
    val updatedAt: String,
    var assignedEmployees: MutableList<BaseUser> = mutableListOf(),
    var isHeadOffice: Boolean = false,
    var isHeadOfficeStartDayClockInEnabled: Boolean = false,
    var isHeadOfficeEndDayClockOutEnabled: Boolean = false,
    var isOnlyAssignedEmployeesClockIn: Boolean = false,
    var isAutoClockInDisabled: Boolean = false

):Parcelable {
    /**
     * The branch depends on whether name is empty, not on location. With name "A", address "12
     * Main", city "Springfield" and state "IL", the result is "12 Main, Springfield IL". If city
     * fails isNonEmpty, the result is "12 Main IL". With an empty name the street is dropped,
     * giving "Springfield, IL", or " IL" with a leading space when there is no city.
     */
    val projectAddress:String
        get(){
            val projectAddress = StringBuilder()

            if(name.isNotEmpty()){
                projectAddress.append(location.address)
                if(location.city.isNonEmpty()){
                    projectAddress.append(", ")
                    projectAddress.append(location.city)
                    projectAddress.append(" ")
                } else {
                    projectAddress.append(" ")
                }
                projectAddress.append(location.stateProvince)
            } else {
                projectAddress.append(location.city)
                if(location.city.isNonEmpty()){
                    projectAddress.append(",")
                }
                projectAddress.append(" ")
                projectAddress.append(location.stateProvince)
            }
            return projectAddress.toString()
        }

    /**
     * Punch data is not carried over. The project starts with punch metadata built from two empty
     * lists and with null first and last punch dates.
     */
    fun toProject(): Project{
        return Project(
            _id = _id,
            name = name,
            location = location,
            assignedEmployees =  assignedEmployees,
            isHeadOffice =  isHeadOffice,
            isHeadOfficeStartDayClockInEnabled = isHeadOfficeStartDayClockInEnabled,
            isHeadOfficeEndDayClockOutEnabled = isHeadOfficeEndDayClockOutEnabled,
            status = status,
            createdAt = createdAt,
            updatedAt = updatedAt,
            punchMetaData = PunchMetaData(ArrayList(),ArrayList()),
            projectFirstPunchDate = null,
            projectLastPunchDate = null,
            isOnlyAssignedEmployeesClockIn = isOnlyAssignedEmployeesClockIn,
            isAutoClockInDisabled = isAutoClockInDisabled
        )
    }

    /**
     * Reads fields in the same sequence as writeToParcel. Reordering either side misaligns every
     * later read.
     */
    class Creator : Parcelable.Creator<HeadOffice> {
        override fun createFromParcel(parcel: Parcel): HeadOffice {
            // The non-null assertions hold because writeToParcel only writes the non-null String
            // properties here.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // Location is written inline by its own writeToParcel with no class tag, so it is read
            // straight through Location.CREATOR.
            val location = Location.CREATOR.createFromParcel(parcel)
            // valueOf throws if the stored name matches no ProjectStatus constant. It pairs with
            // status.name at write time.
            val status = ProjectStatus.valueOf(parcel.readString()!!)
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            // This count prefix, written at 119, tells the loop how many BaseUser records follow
            // in the parcel.
            val employeesSize = parcel.readInt()
            val employees: MutableList<BaseUser> = ArrayList(employeesSize)
            var i = 0
            while (i != employeesSize) {
                i += 1
                employees.add(parcelableCreator<BaseUser>().createFromParcel(parcel))
            }
            // Any nonzero int reads as true, matching the 1/0 encoding used on write.
            val isHeadOffice = parcel.readInt() != 0
            val isHeadOfficeStartDayClockInEnabled = parcel.readInt() != 0
            val isHeadOfficeEndDayClockOutEnabled = parcel.readInt() != 0
            val isOnlyAssignedEmployeesClockIn = parcel.readInt() != 0
            val isAutoClockInDisabled = parcel.readInt() != 0

            return HeadOffice(id, name, location, status, createdAt, updatedAt, employees, isHeadOffice, isHeadOfficeStartDayClockInEnabled, isHeadOfficeEndDayClockOutEnabled, isOnlyAssignedEmployeesClockIn, isAutoClockInDisabled)
        }

        override fun newArray(size: Int): Array<HeadOffice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadOffice> = Creator()
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        location.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(assignedEmployees.size)
        // Each user is written inline, so createFromParcel must read them back with the BaseUser
        // creator, in list order.
        for (user in assignedEmployees) user.writeToParcel(parcel, flags)
        parcel.writeInt(if (isHeadOffice) 1 else 0)
        parcel.writeInt(if (isHeadOfficeStartDayClockInEnabled) 1 else 0)
        parcel.writeInt(if (isHeadOfficeEndDayClockOutEnabled) 1 else 0)
        parcel.writeInt(if (isOnlyAssignedEmployeesClockIn) 1 else 0)
        parcel.writeInt(if (isAutoClockInDisabled) 1 else 0)
    }
}
