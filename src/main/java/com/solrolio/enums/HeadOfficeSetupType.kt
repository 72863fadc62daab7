/*
 * Head office setup choice that can be serialized and also passed through a Parcel as its constant
 * name.
 */
package com.solrolio.enums

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
enum class HeadOfficeSetupType : Parcelable {
    CREATE, PICK_FROM_EXISTING;

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, and createFromParcel reads it back with valueOf, so writing and
     * reading must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeadOfficeSetupType> {
            // A null string fails on the !! check, and a name that matches no constant makes
            // valueOf throw.
            override fun createFromParcel(parcel: Parcel): HeadOfficeSetupType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<HeadOfficeSetupType?> = arrayOfNulls(size)
        }
    }
}
