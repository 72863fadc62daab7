/*
 * Holds nine employee-related permission flags that can be serialized with kotlinx.serialization
 * or passed through an Android Parcel. writeToParcel stores each flag as an int, and Creator
 * rebuilds an instance by reading nine ints back in the same order, so the two must change
 * together.
 */
package com.solrolio.entity.permission

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class EmployeePermission(
    var viewOwnEmployeeInfo: Boolean,
    var viewAllEmployeeInfo: Boolean,
    var createEmployee: Boolean,
    var addEmployee: Boolean,
    var deleteEmployee: Boolean,
    var editEmployee: Boolean,
    var promoteEmployee: Boolean,
    var promoteSupervisor: Boolean,
    var promoteManager: Boolean
): Parcelable{

    /**
     * Writes nine ints with no header or count, so adding or reordering a property here without
     * matching createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (viewOwnEmployeeInfo) 1 else 0)
        parcel.writeInt(if (viewAllEmployeeInfo) 1 else 0)
        parcel.writeInt(if (createEmployee) 1 else 0)
        parcel.writeInt(if (addEmployee) 1 else 0)
        parcel.writeInt(if (deleteEmployee) 1 else 0)
        parcel.writeInt(if (editEmployee) 1 else 0)
        parcel.writeInt(if (promoteEmployee) 1 else 0)
        parcel.writeInt(if (promoteSupervisor) 1 else 0)
        parcel.writeInt(if (promoteManager) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeePermission> = Creator()
    }

    class Creator : Parcelable.Creator<EmployeePermission> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): EmployeePermission {
            // Any nonzero int reads as true, so a stored 1 gives true and 0 gives false.
            return EmployeePermission(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EmployeePermission?> {
            return arrayOfNulls(size)
        }
    }

}
