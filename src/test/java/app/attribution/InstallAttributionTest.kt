package app.attribution

import app.profile3.SignedInOwner
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonObject
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.receiver.Background
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Install attribution: the program's start gives the AppsFlyer SDK its conversion listener. The SDK
 * can't reach its servers here, so the test hands the listener the install's conversion data as the
 * SDK does; once the owner has signed up, the start sends the stored data to the company.
 */
@RunWith(RobolectricTestRunner::class)
class InstallAttributionTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun theInstallCampaignReachesTheSignedInOwnersCompany() {
        Background.initWorkManager()
        val sdk = AppsFlyerLib.getInstance()
        // The SDK keeps the listener of the first start in this JVM (a test run's first app), so the
        // data goes to this app's handler, of the class the SDK holds.
        assertTrue(sdk.javaClass.fields.single { it.type == AppsFlyerConversionListener::class.java }.get(sdk) is ConversionHandler)
        val component = SignedInOwner.component()
        component.appsFlyerManager.get().conversionHandler.onConversionDataSuccess(mapOf("af_status" to "Non-organic",
            "media_source" to "googleadwords_int", "campaign" to "Spring crews", "campaign_id" to "42"))
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530091", "Spring Crew", "Ada Spring")
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        StartScreen.launch()
        Background.runWork { campaign(session.company._id) != null }
        assertEquals("Spring crews", campaign(session.company._id)?.get("campaign")?.asString)
        assertEquals("googleadwords_int", campaign(session.company._id)?.get("media_source")?.asString)
    }

    /** The campaign data the stand-in keeps for the company. */
    private fun campaign(companyId: String): JsonObject? {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        val companies = model.javaClass.getDeclaredField("companies").apply { isAccessible = true }.get(model) as Map<*, *>
        return (companies[companyId] as JsonObject).getAsJsonObject("\$appsFlyerCampaign")
    }
}
