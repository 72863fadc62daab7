/*
 * Makes UserProgress both serializable and Parcelable; parceling writes a single marker int, and
 * unparceling reads it back and returns a fresh default instance.
 */
package com.solrolio.entity.progress

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class UserProgress : BaseProgress(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProgress> = Creator()
    }

    class Creator : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            // Consumes the int written by writeToParcel so the parcel position stays aligned for
            // later reads.
            parcel.readInt()
            return UserProgress()
        }

        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }

}
