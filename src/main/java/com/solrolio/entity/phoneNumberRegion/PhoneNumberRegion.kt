/*
 * Holds one dialling region (code, ISO code, name, icon resource) and converts phone numbers
 * between the full "+code" form and the national form. The class is made Parcelable by hand, so
 * the Parcel constructor must read the four fields in the same order that writeToParcel writes
 * them.
 */
package com.solrolio.entity.phoneNumberRegion

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberRegion(
    val code: String,
    val iso2: String,
    val name: String,
    val iconRes: Int
) : Parcelable {
    /**
     * Adds the "+code" prefix only when it is missing: with code "44", "7700" becomes "+447700",
     * and "+447700" is returned unchanged.
     */
    fun buildFullNumber(localNumber: String): String =
        "+".plus(code).let { prefix ->
            if (localNumber.startsWith(prefix)) localNumber else prefix.plus(localNumber)
        }

    /**
     * Returns the text after the first "+code" match, so "+447700" gives "7700"; a number without
     * that prefix is returned as it was.
     */
    fun buildNationalNumber(number: String): String =
        number.substringAfter("+$code", number)

    /**
     * The input is trimmed and lowercased, but iso2 is compared as stored; a null input gives
     * false.
     */
    fun isRegionOf(localNumber: String?) = localNumber?.trim()?.lowercase() == iso2

    /**
     * Each string read uses !!, so a null string in the parcel throws instead of building a
     * region.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(iso2)
            writeString(name)
            writeInt(iconRes)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumberRegion> {
            override fun createFromParcel(parcel: Parcel) = PhoneNumberRegion(parcel)
            override fun newArray(size: Int): Array<PhoneNumberRegion?> = arrayOfNulls(size)
        }
    }
}
