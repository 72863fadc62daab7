/*
 * Holds a crew record that kotlinx.serialization maps from JSON, taking the "_id" and "company"
 * keys into id and companyId, and that Android can pass between components as a Parcel.
 * writeToParcel and CREATOR depend on the same field order.
 */
package com.solrolio.entity.crew

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCrew(
    @SerialName("_id") 			var id : String,
    @SerialName("company") 			var companyId : String? = null,
    var projects : List<String>? = null,
    var users : List<String>? = null,
    var name : String? = null,
    var createdAt : String? = null,
    var updatedAt : String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order. createFromParcel reads them back positionally, so
     * adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(companyId)
        out.writeStringList(projects)
        out.writeStringList(users)
        out.writeString(name)
        out.writeString(createdAt)
        out.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserCrew> {
            override fun createFromParcel(parcel: Parcel): UserCrew {
                return UserCrew(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList() ,
                    parcel.createStringArrayList() ,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<UserCrew?> {
                return arrayOfNulls(size)
            }
        }
    }
}
