/*
 * Receives attribution SDK callbacks. A successful conversion is logged raw, reduced to selected
 * string fields, saved as JSON in shared preferences and logged again as a summary. Failures and
 * app-open attribution are only logged.
 */
package app.attribution

import com.appsflyer.AppsFlyerConversionListener
import com.solrolio.entity.appsflyer.AppsFlyerMetaData
import kotlinx.serialization.builtins.nullable

class ConversionHandler(
    private val manager: AppsFlyerManager
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: Map<String, Any?>) {
        val payload = data.toString()
        manager.unauthorizedLogger.info("AF RAW [conversion data]: $payload")

        // Each field uses a safe cast, so a missing key or a non-string value, such as a number,
        // becomes null instead of throwing.
        val meta = AppsFlyerMetaData(
            mediaSource = data["media_source"] as? String,
            afAd = data["af_ad"] as? String,
            campaign = data["campaign"] as? String,
            campaignId = data["campaign_id"] as? String,
            installTime = data["install_time"] as? String,
            afStatus = data["af_status"] as? String,
            adGroup = data["adgroup"] as? String,
            adSet = data["adset"] as? String
        )

        // Stores the metadata as JSON under apps_flyer_meta_data, replacing any earlier value on
        // each successful callback.
        val editor = manager.appPreferences
            .preferences
            .edit()
            .putString(
                "apps_flyer_meta_data",
                manager.appPreferences.json.encodeToString(
                    AppsFlyerMetaData.serializer().nullable,
                    meta
                )
            )

        // apply writes to disk asynchronously, so the summary log below can run before the value
        // is persisted.
        editor.apply()

        // adGroup and adSet are stored above but left out of this summary line.
        manager.unauthorizedLogger.info(
            text = "💾 AF Saved MetaData ➜ mediaSource=${meta.mediaSource}, " +
                "afAd=${meta.afAd}, campaign=${meta.campaign}, " +
                "campaignId=${meta.campaignId}, installTime=${meta.installTime}, " +
                "afStatus=${meta.afStatus}"
        )
    }

    override fun onConversionDataFail(error: String) {
        manager.unauthorizedLogger.debug(text = "AF conversion error: $error")
    }

    override fun onAppOpenAttribution(data: Map<String, String?>) {
        manager.unauthorizedLogger.info(text = "AF app-open attribution: $data")
    }

    override fun onAttributionFailure(error: String) {
        manager.unauthorizedLogger.debug(text = "AF attribution failure: $error")
    }
}
