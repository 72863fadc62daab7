package com.solrolio.entity.configs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The app configuration that GET app-configs returns and that is cached as JSON under
 * "app_configs": version gates, speed-test settings, trial lengths, integration switches and
 * feature flags. Every field has a default, so a config written by an older backend still decodes.
 */
@Serializable
data class Configs(
    val androidDeprecatedVersionCode: Int = 0,
    val androidLatestVersionCode: Int = 0,
    /** Download speed in kB/s under which the connection counts as slow. */
    val androidInternetSpeedLimit: Int = 30,
    val internetSpeedCheckItemUrl: String? = null,
    val androidHandsFreeGifUrl: String? = null,
    val androidPrivacyPolicyGifUrl: String? = null,
    val companyCamBaseURL: String? = null,
    val companyCamDeepLink: String? = null,
    /** Trial length in days, before and after [newTrialStart]. */
    val freeTrialDuration: Int? = null,
    val newFreeTrialDuration: Int? = null,
    /** Server date from which companies get [newFreeTrialDuration]. */
    val newTrialStart: String? = null,
    /** Hours between full refreshes of the local projects database. */
    val projectsDBRefreshFrequency: Int = 24,
    val isAccuracyFilterEnabled: Boolean = false,
    val isCompanyCamIntegrationEnabled: Boolean = false,
    val isQuickBookIntegrationEnabled: Boolean = false,
    val isGeofenceClockInEnabled: Boolean = false,
    val isSystemGeofenceEnabled: Boolean = false,
    val isLogRocketEnabled: Boolean? = null,
    /** Where "Contact us" sends the user: the support line and the support e-mail address. */
    val customerSupportNumber: String = "",
    val supportEmail: String = "",
) : Parcelable {

    // Read back in exactly the order writeToParcel writes.
    private constructor(parcel: Parcel) : this(
        androidDeprecatedVersionCode = parcel.readInt(),
        androidLatestVersionCode = parcel.readInt(),
        androidInternetSpeedLimit = parcel.readInt(),
        internetSpeedCheckItemUrl = parcel.readString(),
        androidHandsFreeGifUrl = parcel.readString(),
        androidPrivacyPolicyGifUrl = parcel.readString(),
        companyCamBaseURL = parcel.readString(),
        companyCamDeepLink = parcel.readString(),
        freeTrialDuration = parcel.readValue(Int::class.java.classLoader) as Int?,
        newFreeTrialDuration = parcel.readValue(Int::class.java.classLoader) as Int?,
        newTrialStart = parcel.readString(),
        projectsDBRefreshFrequency = parcel.readInt(),
        isAccuracyFilterEnabled = parcel.readInt() != 0,
        isCompanyCamIntegrationEnabled = parcel.readInt() != 0,
        isQuickBookIntegrationEnabled = parcel.readInt() != 0,
        isGeofenceClockInEnabled = parcel.readInt() != 0,
        isSystemGeofenceEnabled = parcel.readInt() != 0,
        isLogRocketEnabled = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        customerSupportNumber = parcel.readString() ?: "",
        supportEmail = parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(androidDeprecatedVersionCode)
        parcel.writeInt(androidLatestVersionCode)
        parcel.writeInt(androidInternetSpeedLimit)
        parcel.writeString(internetSpeedCheckItemUrl)
        parcel.writeString(androidHandsFreeGifUrl)
        parcel.writeString(androidPrivacyPolicyGifUrl)
        parcel.writeString(companyCamBaseURL)
        parcel.writeString(companyCamDeepLink)
        parcel.writeValue(freeTrialDuration)
        parcel.writeValue(newFreeTrialDuration)
        parcel.writeString(newTrialStart)
        parcel.writeInt(projectsDBRefreshFrequency)
        parcel.writeInt(if (isAccuracyFilterEnabled) 1 else 0)
        parcel.writeInt(if (isCompanyCamIntegrationEnabled) 1 else 0)
        parcel.writeInt(if (isQuickBookIntegrationEnabled) 1 else 0)
        parcel.writeInt(if (isGeofenceClockInEnabled) 1 else 0)
        parcel.writeInt(if (isSystemGeofenceEnabled) 1 else 0)
        parcel.writeValue(isLogRocketEnabled)
        parcel.writeString(customerSupportNumber)
        parcel.writeString(supportEmail)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Configs> = object : Parcelable.Creator<Configs> {
            override fun createFromParcel(parcel: Parcel): Configs = Configs(parcel)
            override fun newArray(size: Int): Array<Configs?> = arrayOfNulls(size)
        }
    }
}
