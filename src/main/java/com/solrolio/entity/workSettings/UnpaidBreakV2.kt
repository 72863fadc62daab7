/*
 * Holds an optional break length and an on/off switch, serialized to JSON and parceled for
 * Android. The parcel stores value as a 0/1 presence flag plus a Long, then isEnabled as Int 1 or
 * 0. createFromParcel reads them back in that order.
 */
package com.solrolio.entity.workSettings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class UnpaidBreakV2(
    var value: Long? = null,
    // Sent even when false: the app's Json leaves defaults out, and switching breaks off must reach the server.
    @OptIn(ExperimentalSerializationApi::class) @EncodeDefault val isEnabled: Boolean = false
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Since value is a var, Kotlin cannot smart-cast it after the null check, hence the !!.
        if (value == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(value!!) }
        out.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UnpaidBreakV2> {
            override fun createFromParcel(parcel: Parcel) = UnpaidBreakV2(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<UnpaidBreakV2>(size)
        }
    }
}
