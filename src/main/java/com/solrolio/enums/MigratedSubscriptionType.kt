/*
 * Lists subscription plan identifiers that kotlinx.serialization reads and writes under their
 * @SerialName strings, and that Android Parcels carry as the Kotlin constant name. The two formats
 * use different keys: JSON holds "pc_4_month" while a parcel holds "MONTHLY_4". CREATOR and
 * writeToParcel form a matched pair, since the reader expects exactly the string the writer
 * stored. Two predicates sort the constants into an annual family and a monthly family.
 */
package com.solrolio.enums

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MigratedSubscriptionType : Parcelable {
    @SerialName("pc_4_month")
    MONTHLY_4,

    @SerialName("pc_4_month_dev")
    MONTHLY_4_DEV,

    @SerialName("pc_4_month_stage")
    MONTHLY_4_STAGE,

    @SerialName("pc_8_month")
    MONTHLY_8,

    @SerialName("pc_8_month_dev")
    MONTHLY_8_DEV,

    @SerialName("pc_8_month_stage")
    MONTHLY_8_STAGE,

    @SerialName("pc_12_monthly")
    MONTHLY_12,

    @SerialName("pc_12_monthly_dev")
    MONTHLY_12_DEV,

    @SerialName("pc_12_monthly_stage")
    MONTHLY_12_STAGE,

    @SerialName("pc_4_annual")
    ANNUAL_4,

    @SerialName("pc_4_annual_dev")
    ANNUAL_4_DEV,

    @SerialName("pc_4_annual_stage")
    ANNUAL_4_STAGE,

    @SerialName("pc_8_annual")
    ANNUAL_8,

    @SerialName("pc_8_annual_dev")
    ANNUAL_8_DEV,

    @SerialName("pc_8_annual_stage")
    ANNUAL_8_STAGE,

    @SerialName("pc_12_annual")
    ANNUAL_12,

    @SerialName("pc_12_annual_dev")
    ANNUAL_12_DEV,

    @SerialName("pc_12_annual_stage")
    ANNUAL_12_STAGE,

    @SerialName("enterprise")
    ENTERPRISE,

    @SerialName("on_hold")
    ON_HOLD,

    /**
     * TRIAL is serialized as "initial", so its JSON key does not follow its constant name.
     */
    @SerialName("initial")
    TRIAL;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigratedSubscriptionType> = object : Parcelable.Creator<MigratedSubscriptionType> {
            override fun createFromParcel(parcel: Parcel): MigratedSubscriptionType {
                // Both !! on a null string and valueOf on an unknown name throw, so this only
                // works on parcels written by writeToParcel with the same constant names.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MigratedSubscriptionType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only for the nine ANNUAL_* constants, and isPartOfMonthlyPlans only for the
     * nine MONTHLY_* ones. ENTERPRISE, ON_HOLD and TRIAL return false from both.
     */
    fun isPartOfAnnualPlans(): Boolean {
        return arrayOf(ANNUAL_4, ANNUAL_4_DEV, ANNUAL_4_STAGE, ANNUAL_8, ANNUAL_8_DEV, ANNUAL_8_STAGE, ANNUAL_12, ANNUAL_12_DEV, ANNUAL_12_STAGE).any { it == this }
    }

    fun isPartOfMonthlyPlans(): Boolean {
        return arrayOf(MONTHLY_4, MONTHLY_4_DEV, MONTHLY_4_STAGE, MONTHLY_8, MONTHLY_8_DEV, MONTHLY_8_STAGE, MONTHLY_12, MONTHLY_12_DEV, MONTHLY_12_STAGE).any { it == this }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // Stores name rather than the serial name, so renaming a constant makes parcels written
        // earlier fail in valueOf.
        out.writeString(this.name)
    }
}
