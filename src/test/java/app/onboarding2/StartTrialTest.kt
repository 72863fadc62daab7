package app.onboarding2

import analytics.LogRocketHelper
import app.analytics.AnalyticsCoordinator
import app.analytics.AppsFlyerAnalyticsLogger
import app.analytics.BranchIoAnalyticsLogger
import app.analytics.FacebookAnalyticsLogger
import app.analytics.FirebaseAnalyticsLogger
import app.api.AuthApi
import app.api.CompanyApi
import app.api.SubscriptionApi
import app.api.TimeZoneApi
import app.auth.navigation.ActionToOnboardingContainer
import app.di.AppContext
import app.network2.HttpClientFactory
import app.network2.RetrofitFactory
import app.preferences.PreferencesStore
import app.preferences.flow.AppPreferences
import app.sync2.AuthRepository
import app.sync2.CompanyRepository
import app.sync2.RequestOtpCodeCall
import app.sync2.SubscriptionRepository
import app.sync2.createCompanyLambda
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.navigation.NavigationCommand
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.quameren.AcceptHeaderInterceptor
import net.quameren.AuthTokenInterceptor
import net.quameren.ContentTypeInterceptor
import net.quameren.PlatformHeaderInterceptor
import net.quameren.VersionHeaderInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.logging.HttpLoggingInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import app.core.EventBus
import app.media.capture.AppStateTracker
import app.media.capture.NetworkStateMonitor
import app.media.capture.SpeedTestRunner
import net.quameren.CacheControlInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * Job 3, the step after sign-up: the Congratulations screen's view model starts the free trial
 * (StartTrialLambda), reloads the company with its subscription and goes on to the owner
 * onboarding. The company is registered first through the program's AuthRepository, as the
 * sign-up slides do. The stand-in grants no trial to an unpaid account, so that path must stop
 * with the error and no navigation.
 */
// The plain application base, without the app's own start: this test joins the program's classes
// as the DI does.
@Config(application = AppContext::class)
@RunWith(RobolectricTestRunner::class)
class StartTrialTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @After
    fun unpaid() {
        Backend.setPaid(false)
    }

    @Test
    fun trialStartsOnlyWhenTheBackendGrantsItThenOnboardingOpens() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AppContext
        val json = Json(Json.Default) {
            encodeDefaults = false
            ignoreUnknownKeys = true
        }
        val appPreferences = AppPreferences(PreferencesStore(app), CoroutineScope(SupervisorJob() + Dispatchers.IO), json)
        // The program's client as HttpClientFactory builds it; the monitor is not registered for
        // activity callbacks, so the app counts as in the background and runs no speed test.
        val networkState = NetworkStateMonitor(app, SpeedTestRunner(appPreferences), AppStateTracker(), appPreferences)
        val client = HttpClientFactory.createHttpClient(
            ContentTypeInterceptor(),
            HttpLoggingInterceptor(),
            AcceptHeaderInterceptor(),
            ChuckerInterceptor(app),
            AuthTokenInterceptor(appPreferences, EventBus()),
            PlatformHeaderInterceptor(),
            VersionHeaderInterceptor(),
            CacheControlInterceptor(
                networkState,
                CacheControl.Builder().onlyIfCached().maxStale(7, TimeUnit.DAYS).build(),
                CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build(),
            ),
            Cache(File(app.cacheDir, "http"), 10L * 1024 * 1024),
        )
        val retrofit = RetrofitFactory.createRetrofit(client, json.asConverterFactory("application/json".toMediaType()))
        val authRepository = AuthRepository(retrofit.create(AuthApi::class.java))

        // Sign-up as the slides send it: a code for the new number, then the company.
        val phone = "+16502530001"
        authRepository.apiCall(RequestOtpCodeCall(authRepository, RequestOTPCodeRequest(phone, forRegistration = true)))
        val created = createCompanyLambda(
            authRepository,
            CreateCompanyRequest("Riverside Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                ownerName = "Olive Owner", phone = phone, timeZoneOffset = "+0000", email = "olive@riverside.example",
                deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
        )
        assertTrue(created.toString(), created is DataSourceResult.Success)
        val session = (created as DataSourceResult.Success).data!!
        appPreferences.setUser(session.user)
        appPreferences.setCompany(session.company)
        appPreferences.setAccessToken(session.token)
        appPreferences.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
        assertNull(appPreferences.company?.subscription)

        val viewModel = OnboardingViewModel(
            SubscriptionRepository(retrofit.create(SubscriptionApi::class.java)),
            appPreferences,
            AnalyticsCoordinator(
                FirebaseAnalyticsLogger(FirebaseAnalytics.getInstance(app)),
                FacebookAnalyticsLogger(AppEventsLogger.newLogger(app)),
                BranchIoAnalyticsLogger(app),
                AppsFlyerAnalyticsLogger(app, AppsFlyerLib.getInstance()),
            ),
            CompanyRepository(retrofit.create(CompanyApi::class.java), retrofit.create(TimeZoneApi::class.java)),
            LogRocketHelper(app, appPreferences),
        )
        // What ViewModelComponentBuilder.injectBaseViewModel sets on every screen view model.
        viewModel.resource = app.resources
        viewModel.appEventBus = EventBus()
        viewModel.networkStateProvider = networkState
        assertEquals("Riverside Builders", viewModel.companyNameLiveData.value)

        // Unpaid: the stand-in refuses the trial (402), so the screen stays and shows the error.
        StartTrialLambda(viewModel)()
        ShadowLooper.idleMainLooper()
        assertNull(viewModel.navigationCommands.value)
        assertNull(appPreferences.company?.subscription)

        // Paid (test code only): the trial starts, the company comes back with its subscription,
        // and the standard owner onboarding opens.
        Backend.setPaid(true)
        StartTrialLambda(viewModel)()
        ShadowLooper.idleMainLooper()
        assertNotNull(appPreferences.company?.subscription)
        assertEquals(NavigationCommand.To(ActionToOnboardingContainer(0)), viewModel.navigationCommands.value)
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
