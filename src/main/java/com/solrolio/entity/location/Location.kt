/*
 * Holds a place's coordinates, region text and optional outside flag, time zone and radius,
 * readable from JSON through kotlinx.serialization under the keys "stateProv" and "timezone", and
 * passable between Android components as a Parcelable. writeToParcel and Creator must read and
 * write fields in the same order, and each nullable non-string field is written as an int presence
 * marker followed by its value.
 */
package com.solrolio.entity.location

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @SerialName("stateProv")
    val stateProvince: String = "",
    val city: String = "",
    var address: String = "",
    var isOutside: Boolean? = null,
    @SerialName("timezone")
    var timeZone: String? = null,
    var radius: Float? = null,
) : Parcelable {
    
    val latLng: LatLng
        get() = LatLng(latitude, longitude)
    
    val cityAndStateProvince: String
        get() = "$city, $stateProvince"
    
    /**
     * With address "1 Main", city "Oslo" and state "X" this gives "1 Main Oslo, X"; an empty
     * address leaves a leading space.
     */
    val fullAddress: String
        get() = "$address $city, $stateProvince"
    
    /**
     * Builds a new instance, so reassigning a var on the copy leaves this one unchanged.
     */
    fun shallowCopy(): Location {
        return Location(
            latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius
        )
    }
    
    //region parcelable stuff
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(stateProvince)
        out.writeString(city)
        out.writeString(address)
        // False is written as the ints 1, 0, and null as a single 0.
        if (isOutside == null) {
            out.writeInt(0)
        } else {
            // Presence marker followed by the boolean value as an int
            out.writeInt(1)
            out.writeInt(if (isOutside!!) 1 else 0)
        }
        out.writeString(timeZone)
        if (radius == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(radius!!)
        }
    }
    
    class Creator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Kotlin evaluates arguments left to right, so each presence marker is read before its
            // value; a null string here throws.
            return Location(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }
        
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
    //endregion
}
