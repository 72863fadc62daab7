/*
 * Holds attribution metadata decoded from snake_case JSON keys and turns it into a request object.
 */
package com.solrolio.entity.appsflyer

import com.solrolio.entity.request.AppsFlyerMetaDataRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any of these keys still decodes.
 */
@Serializable
data class AppsFlyerMetaData(
    @SerialName("media_source")
    val mediaSource: String? = null,

    @SerialName("af_ad")
    val afAd: String? = null,

    @SerialName("campaign")
    val campaign: String? = null,

    @SerialName("campaign_id")
    val campaignId: String? = null,

    @SerialName("install_time")
    val installTime: String? = null,

    @SerialName("af_status")
    val afStatus: String? = null,

    @SerialName("adgroup")
    val adGroup: String? = null,

    @SerialName("adset")
    val adSet: String? = null
) {

    /**
     * Passes seven fields by position and leaves out afAd, so their order must match the request
     * constructor's.
     */
    fun toRequest(): AppsFlyerMetaDataRequest = AppsFlyerMetaDataRequest(
        mediaSource,
        campaign,
        campaignId,
        installTime,
        afStatus,
        adGroup,
        adSet
    )
}
