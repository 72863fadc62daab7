/*
 * Holds a postal address whose fields kotlinx.serialization maps to snake_case JSON keys. Android
 * can pass it in a Parcel through hand-written parceling.
 */
package com.solrolio.entity.address

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address constructor(
    @SerialName("street_address_1")
    val streetAddressFirst: String?,
    @SerialName("street_address_2")
    val streetAddressSecond: String?,
    val city: String?,
    val state: String?,
    @SerialName("postal_code")
    val postalCode: String?,
    val country: String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the six fields in a fixed order. createFromParcel must read them back in that same
     * order, or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(streetAddressFirst)
            writeString(streetAddressSecond)
            writeString(city)
            writeString(state)
            writeString(postalCode)
            writeString(country)
        }
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                streetAddressFirst = parcel.readString(),
                streetAddressSecond = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                postalCode = parcel.readString(),
                country = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
