/*
 * PunchProject holds a project record whose fields may all be missing, and turns it into display
 * values, a geofence type, an icon and a full Project. It also moves between Android components
 * through a hand-written Parcelable. writeToParcel and CREATOR must keep the same field order.
 * Nullable location, status and timeZoneOffset are preceded by a 0/1 presence int, and the two
 * flags travel as ints.
 */
package com.solrolio.entity.punch

import android.os.Parcel
import android.os.Parcelable
import app.ui.isNonEmpty
import com.solrolio.R
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.enums.GeofenceType
import com.solrolio.enums.ProjectStatus
import kotlinx.serialization.Serializable

@Serializable
data class PunchProject(
    val _id: String? = null,
    val company: String? = null,
    val createdAt: String? = null,
    val location: Location? = null,
    val name: String? = null,
    val status: ProjectStatus? = null,
    val timeZoneOffset: Int? = null,
    val updatedAt: String? = null,
    val startedDate: String? = null,
    val completedDate: String? = null,
    val archivedDate: String? = null,
    val isHeadOffice: Boolean = false,
    val isSupplier: Boolean = false
) : Parcelable {

    fun getNameForDisplay(): String {
        // Uses name when isNonEmpty accepts it, otherwise the location address, and an empty
        // string when location or address is null.
        return if (this.name.isNonEmpty()) this.name ?: ""
        else this.location?.address ?: ""
    }

    /**
     * Supplier is checked first, so a project flagged as both supplier and head office gets
     * SUPPLIER.
     */
    val geofenceType: GeofenceType
        get() = if (isSupplier) {
            GeofenceType.SUPPLIER
        } else if (isHeadOffice) {
            GeofenceType.HEAD_OFFICE
        } else {
            GeofenceType.NORMAL
        }

    /**
     * Fills each null with a default: empty strings for id, name, createdAt and updatedAt, a new
     * Location, and ADDED status. Punch metadata starts as two empty lists and the punch dates as
     * null. company and timeZoneOffset are not passed on.
     */
    fun toProject(): Project {
        return Project(
            this._id ?: "",
            this.name ?: "",
            this.location ?: Location(),
            this.status ?: ProjectStatus.ADDED,
            this.startedDate, this.completedDate,
            this.archivedDate, this.createdAt ?: "",
            this.updatedAt ?: "",
            punchMetaData = PunchMetaData(arrayListOf(), arrayListOf()),
            projectFirstPunchDate = null,
            projectLastPunchDate = null,
            isHeadOffice = this.isHeadOffice,
            isSupplier = this.isSupplier
        )
    }

    /**
     * Here head office is checked first, so a project with both flags gets the head-office icon,
     * unlike geofenceType.
     */
    val projectTypeIcon: Int get() {
        return if (isHeadOffice) {
            R.drawable.ic_hq_24px
        } else if (isSupplier) {
            R.drawable.ic_supplier_24px
        } else {
            R.drawable.ic_blui_house_24px
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PunchProject> =
            object : Parcelable.Creator<PunchProject> {
                override fun createFromParcel(parcel: android.os.Parcel): PunchProject {
                    // Reads values in exactly the order writeToParcel writes them. A 0 presence
                    // int yields null and reads no value after it. Status is restored by enum name
                    // through valueOf, which throws if the name matches no constant.
                    return PunchProject(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ProjectStatus.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PunchProject?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a null status followed by timeZoneOffset 5 writes 0, then 1 and 5.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(company)
        out.writeString(createdAt)
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Location writes its fields inline here, and Location.CREATOR reads them back.
            location.writeToParcel(out, flags)
        }
        out.writeString(name)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        if (timeZoneOffset == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeZoneOffset)
        }
        out.writeString(updatedAt)
        out.writeString(startedDate)
        out.writeString(completedDate)
        out.writeString(archivedDate)
        out.writeInt(if (isHeadOffice) 1 else 0)
        out.writeInt(if (isSupplier) 1 else 0)
    }
}
