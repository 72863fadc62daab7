/*
 * Bundles the picker settings as a Parcelable so they can travel through Android arguments. These
 * are the row layout, a search flag, and the lists of excluded and admitted country codes.
 * writeToParcel and CountryPickerArgumentsCreator must keep the same field order. equals, hashCode
 * and toString cover all four fields.
 */
package countrypicker

import android.os.Parcel
import android.os.Parcelable

class CountryPickerArguments(
    val itemLayout: Int,
    val isSearchEnabled: Boolean,
    val excludedCountries: ArrayList<String>,
    val admittedCountries: ArrayList<String>
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryPickerArguments) return false

        if (itemLayout != other.itemLayout) return false
        if (isSearchEnabled != other.isSearchEnabled) return false
        if (excludedCountries != other.excludedCountries) return false
        if (admittedCountries != other.admittedCountries) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, in the same field order that equals checks.
        var result = itemLayout
        result = 31 * result + isSearchEnabled.hashCode()
        result = 31 * result + excludedCountries.hashCode()
        result = 31 * result + admittedCountries.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryPickerArguments(itemLayout=$itemLayout, isSearchEnabled=$isSearchEnabled, excludedCountries=$excludedCountries, admittedCountries=$admittedCountries)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemLayout)
        // The Boolean is written as an int. createFromParcel reads it back with != 0, so 1 becomes
        // true.
        out.writeInt(if (isSearchEnabled) 1 else 0)
        // The write order of int, int, list, list must match the read order in createFromParcel
        // exactly, or the values shift into the wrong fields.
        out.writeStringList(excludedCountries)
        out.writeStringList(admittedCountries)
    }

    class CountryPickerArgumentsCreator : Parcelable.Creator<CountryPickerArguments> {
        override fun createFromParcel(parcel: Parcel) = CountryPickerArguments(
            parcel.readInt(), parcel.readInt() != 0, parcel.createStringArrayList()!!, parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CountryPickerArguments?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryPickerArguments> = CountryPickerArgumentsCreator()
    }
}
