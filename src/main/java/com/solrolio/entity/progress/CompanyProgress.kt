/*
 * Makes this progress subclass parcelable: writing stores one int and reading returns a fresh
 * default instance, so inherited field values are not carried through a parcel.
 */
package com.solrolio.entity.progress

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
class CompanyProgress(): BaseProgress(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CompanyProgress> {
        override fun createFromParcel(parcel: Parcel): CompanyProgress {
            // Reads back the int written by writeToParcel so the parcel position stays aligned.
            parcel.readInt()
            return CompanyProgress()
        }

        override fun newArray(size: Int): Array<CompanyProgress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CompanyProgress> = Creator()
    }
}
