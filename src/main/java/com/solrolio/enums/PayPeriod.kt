/*
 * Pay periods, each with a display string resource and a payPeriodKey that equals its @SerialName,
 * so the JSON key and payPeriodKey stay the same. Parcels instead carry the enum name, "BI_WEEKLY"
 * rather than "bi_weekly". writeToParcel stores that name, and CREATOR reads it back with valueOf.
 */
package com.solrolio.enums

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PayPeriod(val payPeriodName: Int, val payPeriodKey: String) : Parcelable {
    @SerialName("weekly")
    WEEKLY(R.string.payroll_export_period_radio_weekly, "weekly"),

    @SerialName("bi_weekly")
    BI_WEEKLY(R.string.payroll_export_period_radio_bi_weekly, "bi_weekly"),

    @SerialName("semi_monthly")
    SEMI_MONTHLY(R.string.payroll_export_period_radio_semi_monthly, "semi_monthly"),

    @SerialName("monthly")
    MONTHLY(R.string.payroll_export_period_radio_monthly, "monthly");

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayPeriod> = object : Parcelable.Creator<PayPeriod> {
            override fun createFromParcel(parcel: Parcel): PayPeriod {
                // Throws on a null string or on any text that is not an exact constant name, so
                // only parcels from writeToParcel read back.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PayPeriod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
