/*
 * Holds one subscription record that kotlinx.serialization decodes from JSON, where SerialName
 * maps "_id" and the snake_case keys onto these properties. It can also be passed between Android
 * components as a Parcelable. The status checks classify the record by its status alone.
 * writeToParcel and CREATOR must keep the same field order, because Parcel values are read back by
 * position.
 */
package com.solrolio.entity.subscription

import android.os.Parcel
import android.os.Parcelable

import com.solrolio.enums.SubscriptionStatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    @SerialName("_id")
    val id: String,

    @SerialName("created")
    val createdAt: String,

    @SerialName("current_period_start")
    val currentPeriodStart: String,

    @SerialName("current_period_end")
    val currentPeriodEnd: String,

    @SerialName("customer")
    val customerId: String,

    @SerialName("trial_start")
    val trialStart: String?,

    @SerialName("trial_end")
    val trialEnd: String?,

    @SerialName("status")
    val status: SubscriptionStatus,
) : Parcelable {
    fun isActive(): Boolean {
        // Every status except CANCELED and PAUSE counts as active, so TRIAL is active too.
        return status != SubscriptionStatus.CANCELED && status != SubscriptionStatus.PAUSE
    }

    fun isCanceled(): Boolean {
        return status == SubscriptionStatus.CANCELED
    }

    fun isTrial(): Boolean {
        return status == SubscriptionStatus.TRIAL
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(currentPeriodStart)
        out.writeString(currentPeriodEnd)
        out.writeString(customerId)
        out.writeString(trialStart)
        out.writeString(trialEnd)
        // Status is written as its constant name, and valueOf throws IllegalArgumentException if
        // the name matches no constant.
        out.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                // Reads follow the write order, and !! throws on a null in the five required
                // fields, while both trial dates stay nullable.
                return Subscription(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    SubscriptionStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
