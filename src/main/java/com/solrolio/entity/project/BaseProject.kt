/*
 * Holds a project's id, name, location and status as a serializable, Parcelable record;
 * writeToParcel and Creator.createFromParcel must visit the fields in the same order.
 */
package com.solrolio.entity.project

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.location.Location
import com.solrolio.enums.ProjectStatus
import kotlinx.serialization.Serializable

@Serializable
data class BaseProject(
    val _id: String = "",
    var name: String,
    var location: Location,
    var status: ProjectStatus
) : Parcelable {

    fun isActive(): Boolean {
        // Only ADDED and STARTED count as active; any other status returns false.
        return status == ProjectStatus.ADDED || status == ProjectStatus.STARTED
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
        // Location writes its fields inline here, read back by Location.CREATOR at the matching
        // point.
        location.writeToParcel(dest, flags)
        dest.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseProject> = Creator()
    }

    class Creator : Parcelable.Creator<BaseProject> {
        override fun createFromParcel(parcel: Parcel): BaseProject {
            val _id = parcel.readString()!!
            val name = parcel.readString()!!
            val location = Location.CREATOR.createFromParcel(parcel)
            // Status travels as its enum name, so valueOf throws if the name is unknown.
            val status = ProjectStatus.valueOf(parcel.readString()!!)
            return BaseProject(_id, name, location, status)
        }

        override fun newArray(size: Int): Array<BaseProject?> {
            return arrayOfNulls(size)
        }
    }
}
