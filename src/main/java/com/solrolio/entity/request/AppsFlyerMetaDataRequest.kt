/*
 * Carries AppsFlyer attribution metadata as a kotlinx-serializable request, with every field
 * optional and defaulting to null.
 */
package com.solrolio.entity.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps these properties to snake_case keys, while campaign keeps its own property name.
 */
@Serializable
data class AppsFlyerMetaDataRequest(
    @SerialName("media_source") val mediaSource: String? =null,
    val campaign: String? =null,
    @SerialName("campaign_id") val campaignId: String? =null,
    @SerialName("install_time") val installTime: String? =null,
    @SerialName("af_status") val afStatus: String? =null,
    @SerialName("adgroup") val adGroup: String? =null,
    @SerialName("adset") val adSet: String? =null
)
