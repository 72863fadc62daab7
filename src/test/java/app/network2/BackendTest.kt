package app.network2

import app.api.AuthApi
import app.api.ProjectApi
import app.api.toDataSourceResult
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import com.solrolio.SolroLioApp
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.enums.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.BackendRule

/**
 * The program's network stack against the backend stand-in: the app component's Retrofit (the
 * program's RetrofitFactory over HttpClientFactory's client and the net.quameren interceptors) and
 * repositories, pointed at the stand-in through the solrolio.backend.url and solrolio.socket.url
 * settings.
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun logInCreateAProjectAndClockIn() = runBlocking {
        // The program's own network stack and repositories, as its app component joins them.
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val retrofit = component.retrofit.get()
        assertEquals(backend.baseUrl(), retrofit.baseUrl().toString())
        val authApi = retrofit.create(AuthApi::class.java)
        val projectApi = retrofit.create(ProjectApi::class.java)
        val authRepository = component.authRepository.get()
        val punchRepository = component.punchRepository.get()
        val appPreferences = component.appPreferences.get()
        val phone = "+1 555 010 2030"

        // Sign-up: a code for a new number, then the company with its owner; the token comes back
        // in the body and as the _solrolio_token cookie.
        val signUpOtp = authRepository.apiCall(RequestOtpCodeCall(authRepository, RequestOTPCodeRequest(phone, forRegistration = true)))
        assertTrue(signUpOtp.toString(), signUpOtp is DataSourceResult.Success)
        val created = authApi.createCompany(
            CreateCompanyRequest(
                companyName = "Riverside Builders",
                notificationToken = "",
                oneTimePassword = codeIssuedFor(phone),
                ownerName = "Olive Owner",
                phone = phone,
                timeZoneOffset = "0",
                email = "olive@riverside.example",
                deviceId = "robolectric",
                timezone = "UTC",
                isLasVegasFlow = false,
                appsflyerId = "",
            )
        )
        assertTrue(created.errorBody()?.string().orEmpty(), created.isSuccessful)
        val signUpToken = created.body()!!.token
        assertTrue(created.headers().values("Set-Cookie").toString(),
            created.headers().values("Set-Cookie").any { it.startsWith("_solrolio_token=$signUpToken") })

        // Not logged in yet: the interceptor sends no cookie and the backend refuses.
        val refused = projectApi.getProjects(arrayOf("current"), null, null).toDataSourceResult()
        assertTrue(refused.toString(), refused is DataSourceResult.Error && refused.dataSourceError.errorType == ErrorType.AUTHORIZATION)

        // Log-in with a new code, as the log-in screen does, and keep the token as it does.
        val logInOtp = authRepository.apiCall(RequestOtpCodeCall(authRepository, RequestOTPCodeRequest(phone)))
        assertTrue(logInOtp.toString(), logInOtp is DataSourceResult.Success)
        val loggedIn = authRepository.login(
            LoginRequest("5.8.18", "android", "robolectric", "", codeIssuedFor(phone), phone)
        )
        assertTrue(loggedIn.toString(), loggedIn is DataSourceResult.Success)
        val login = (loggedIn as DataSourceResult.Success).data
        assertTrue(login.token.isNotEmpty())
        assertEquals("Olive Owner", login.user.name)
        appPreferences.setAccessToken(login.token)
        appPreferences.sharedPreferences.edit().putBoolean("is.user.logged", true).apply()

        // The next calls carry the cookie: a project is created and listed.
        val createdProject = projectApi.createProject(
            CreateProjectRequest(NewProject(name = "Main Street", location = Location(45.5, -73.6, city = "Montreal", address = "1 Main Street")))
        ).toDataSourceResult()
        assertTrue(createdProject.toString(), createdProject is DataSourceResult.Success)
        val project = (createdProject as DataSourceResult.Success).data.project
        assertEquals("Main Street", project.name)
        val listed = projectApi.getProjects(arrayOf("current"), null, null).toDataSourceResult()
        assertTrue(listed.toString(), listed is DataSourceResult.Success)
        assertEquals(listOf(project._id), (listed as DataSourceResult.Success).data.projects.orEmpty().map { it._id })

        // Clock-in through the punch repository; the punch it stores is the one the backend made.
        val clockIn = punchRepository.clockIn(
            ClockInOutRequest(
                ClockInOutPunch(
                    companyId = login.company._id,
                    location = Location(45.5, -73.6, city = "Montreal", address = "1 Main Street"),
                    projectId = project._id,
                    users = listOf(ClockInOutUser(login.user.id)),
                )
            )
        )
        assertTrue(clockIn.toString(), clockIn is DataSourceResult.Success)
        val punch = (clockIn as DataSourceResult.Success).data.punch.orEmpty().single()
        assertEquals(project._id, punch.projectId)
        assertEquals(listOf(punch.id), component.appDatabase.get().punchDao().getPunchesByIds(listOf(punch.id)).map { it.id })

        // And read back: the user's active punch is that one.
        val active = punchRepository.syncPunches(login.user.id)
        assertTrue(active.toString(), active is DataSourceResult.Success)
        val activePunch = (active as DataSourceResult.Success).data.punch
        assertNotNull(activePunch)
        assertEquals(punch.id, activePunch!!.id)
        assertEquals(project._id, activePunch.projectId)
    }

    /** The code that the stand-in issued for [phone], read from its store. */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
