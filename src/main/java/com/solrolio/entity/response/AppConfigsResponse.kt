/*
 * Response that wraps the app Configs and can be both deserialized and passed through an Android
 * Parcel. Parceling delegates entirely to Configs, and only the configs are written to or read
 * from the parcel.
 */
package com.solrolio.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.configs.Configs
import kotlinx.serialization.Serializable

@Serializable
data class AppConfigsResponse(
    val configs: Configs,
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfigsResponse> = object : Parcelable.Creator<AppConfigsResponse> {
            override fun createFromParcel(parcel: Parcel): AppConfigsResponse {
                // This reads exactly what writeToParcel wrote, so it must stay in step with
                // Configs.writeToParcel.
                return AppConfigsResponse(Configs.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AppConfigsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        configs.writeToParcel(out, flags)
    }
}
