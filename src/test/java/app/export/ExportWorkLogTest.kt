package app.export

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import app.sync2.LoginLambda
import app.sync2.RequestOtpCodeCall
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.exportFileFormat.SelectDateAndTypeForExportFileBottomSheetDialog
import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeesWithCrewFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.workLog.WorkLogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Job 7, exporting a work log: an employee on the work log tab taps Export, picks a file type on
 * the export sheet and taps Export (an owner then ticks the employees on the employee list); the app shares the file. The PDF is the report the app draws
 * itself; the Excel file is the one whose link the stand-in returns, built from its punches.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowPdfDocument::class, ShadowDrawnText::class])
class ExportWorkLogTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    /** Yesterday at local noon, whatever the hour the test runs at. */
    private val worked: Instant = java.time.LocalDate.now().minusDays(1).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()

    @After
    fun unpaid() = Backend.setPaid(false)

    /**
     * FileProvider keeps the folders it shares, per authority, for the whole JVM, while each
     * Robolectric test has its own cache folder: a second test's file would lie outside the kept one.
     */
    @Before
    fun forgetSharedFolders() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun employeeExportsTheWorkLogAsExcel() {
        val rows = export(R.id.xlsxCard).readText().lines().filter { it.isNotBlank() }
        assertEquals(2, rows.size)
        assertTrue(rows[1], rows[1].startsWith("\"Ivy Installer\",\"Dock Road\",") && rows[1].endsWith(",3.00"))
    }

    @Test
    fun ownerExportsTwoEmployeesWorkLogsAsExcel() {
        // The owner picks whose log goes into the file on the employee list, ticking Ivy and Eli.
        val rows = export(R.id.xlsxCard, signedInOwner(), choose = this::tickIvyAndEli).readText().lines().filter { it.isNotBlank() }
        assertEquals(rows.toString(), 3, rows.size)
        assertEquals(listOf("\"Eli Electrician\"", "\"Ivy Installer\""), rows.drop(1).map { it.substringBefore(',') }.sorted())
    }

    @Test
    fun ownerSendsTwoEmployeesTimesheetsToQuickBooks() {
        val activity = signedInOwner(quickBooks = true)
        startExport(R.id.quickBookCard, activity)
        tickIvyAndEli(activity)

        val workLog = waitFor { find<WorkLogFragment>(activity.supportFragmentManager) }
        val sent = waitFor({ "sent ${quickBooksTimesheet()} work log added ${workLog.isAdded} formats ${workLog.viewModel.exportFormats} " +
            "range ${workLog.viewModel.currentPayPeriodRange} loading ${workLog.viewModel.isLoading()} company ${workLog.viewModel.appPreferences.getCompany()?.connectedIntegration}" }) {
            quickBooksTimesheet().takeIf { it.size == 2 }
        }
        assertEquals(listOf("Eli Electrician", "Ivy Installer"), sent.map { it.get("employee").asString }.sorted())
        assertEquals(listOf(3 * 3600L, 3 * 3600L), sent.map { it.get("seconds").asLong })
    }

    /** On the employee list the export opens, the owner ticks Ivy and Eli and goes on. */
    private fun tickIvyAndEli(activity: MainActivity) {
        val picker = waitFor { find<SelectEmployeesWithCrewFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val list = picker.binding.employeesRV
        for (name in listOf("Ivy Installer", "Eli Electrician")) {
            // The list as the window lays it out, scrolled to each row in turn as a person scrolls.
            SignedInOwner.tap(waitFor {
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { at ->
                    list.scrollToPosition(at)
                    ShadowLooper.idleMainLooper()
                    (list.findViewHolderForAdapterPosition(at) as? app.employee.list.SelectEmployeeViewHolder)?.takeIf { it.selectedEmployee?.name == name }?.itemView
                }
            })
        }
        SignedInOwner.tap(waitFor { picker.binding.actionBTN.takeIf { it.isEnabled } })
    }

    /** The time entries the stand-in's QuickBooks account of the company got. */
    private fun quickBooksTimesheet(): List<com.google.gson.JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val sheets = model.javaClass.getDeclaredField("quickBooksTimesheets").apply { isAccessible = true }.get(model) as Map<*, *>
        return sheets.values.singleOrNull()?.let { (it as List<*>).map { entry -> entry as com.google.gson.JsonObject } }.orEmpty()
    }

    @Test
    fun employeeExportsTheWorkLogAsPdf() {
        val file = export(R.id.pdfCard)
        // The report the app draws itself, named after the employee.
        assertTrue(file.name, file.name.endsWith(".pdf") && file.name.contains("Ivy Installer"))
        val pdf = file.readText(Charsets.US_ASCII)
        assertTrue(pdf.take(20), pdf.startsWith("%PDF-") && pdf.contains("/Type /Page "))
    }

    @Test
    fun ownerExportsTwoEmployeesWorkLogsAsPdf() {
        // Two weeks up to today, Ivy and Eli ticked: each worked 3 hours yesterday, as the Excel file counts them.
        val today = java.time.LocalDate.now()
        val loading = java.util.concurrent.atomic.AtomicBoolean(true)
        ShadowDrawnText.drawn.clear()
        try { export(R.id.pdfCard, signedInOwner(), dates = { sheet ->
            pickDate(sheet, sheet.binding.selectedStartDateTV, today.minusDays(13))
            pickDate(sheet, sheet.binding.selectedEndDateTV, today)
        }, choose = {
            // The two employees' logs load side by side; another thread reads server dates meanwhile, so that the
            // reads meet every run (not one run in three).
            val dates = SignedInOwner.component().dateTimeUtils.get()
            kotlin.concurrent.thread { while (loading.get()) dates.parseDate("2020-01-31T00:00:00") }
            tickIvyAndEli(it)
        }) } finally { loading.set(false) }
        val drawn = ShadowDrawnText.drawn.toList()
        // The summary's date columns, one a day in order, each one's hours and the two's total; each one's page.
        val days = (13L downTo 0L).map { today.minusDays(it).format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.ENGLISH)) }
        assertEquals(days, drawn.filter { Regex("[A-Z][a-z]{2} \\d{1,2}").matches(it) })
        val summary = drawn.indexOf("Eli Electrician")
        assertEquals(listOf("Eli Electrician", "3 hrs 0 min", "Ivy Installer", "3 hrs 0 min", "Total", "6 hrs 0 min"), drawn.subList(summary, summary + 6))
        assertEquals(listOf("3, 0", "3, 0"), drawn.filter { Regex("\\d+, \\d+").matches(it) })
    }

    @Test
    fun employeeExportsOnlyTheDatesChosen() {
        val today = java.time.LocalDate.now()
        val rows = export(R.id.xlsxCard, dates = { sheet ->
            // Today as the start, then a mistake: an end date before it is refused.
            pickDate(sheet, sheet.binding.selectedStartDateTV, today)
            pickDate(sheet, sheet.binding.selectedEndDateTV, today.minusDays(3))
            SignedInOwner.tap(sheet.binding.exportBtn)
            assertTrue(sheet.isAdded)
            // An end after the start: yesterday's punch falls outside the dates.
            pickDate(sheet, sheet.binding.selectedEndDateTV, today.plusDays(1))
        }).readText().lines().filter { it.isNotBlank() }
        assertEquals(rows.toString(), 1, rows.size)
    }

    /** Taps [field] on the export sheet and types [date] into the date picker it opens. */
    private fun pickDate(sheet: SelectDateAndTypeForExportFileBottomSheetDialog, field: View, date: java.time.LocalDate) {
        SignedInOwner.tap(field)
        val picker = waitFor { sheet.childFragmentManager.fragments.filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().firstOrNull()?.takeIf { it.view != null } }
        val view = picker.requireView()
        SignedInOwner.tap(view.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!)
        val input = waitFor { view.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)?.editText }
        input.setText(date.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        SignedInOwner.tap(waitFor { view.findViewById<View>(com.google.android.material.R.id.confirm_button)?.takeIf { it.isEnabled } })
        waitFor { picker.takeIf { !it.isAdded } }
    }

    /**
     * Taps Export on the work log tab, [card] on the export sheet, sets the [dates], taps its Export button, then
     * does [choose]; the shared file.
     */
    private fun export(card: Int, activity: MainActivity = signedInEmployee(), dates: (SelectDateAndTypeForExportFileBottomSheetDialog) -> Unit = {},
                       choose: (MainActivity) -> Unit = {}): java.io.File {
        startExport(card, activity, dates)
        choose(activity)

        val shared = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The file provider shares the app's cache folder under "cache".
        return java.io.File(activity.cacheDir, uri.path!!.removePrefix("/cache/"))
    }

    /** Taps Export on the work log tab, [card] on the export sheet, sets the [dates] and taps the sheet's Export button. */
    private fun startExport(card: Int, activity: MainActivity, dates: (SelectDateAndTypeForExportFileBottomSheetDialog) -> Unit = {}) {
        val home = waitFor { find<HomeHostFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.navigation_time_work_logs)!!)
        val workLog = waitFor { find<WorkLogFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(waitFor { workLog.binding.exportBtn.takeIf { it.isShown } })

        val sheet = waitFor { find<SelectDateAndTypeForExportFileBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        assertTrue(!sheet.binding.exportBtn.isEnabled)
        // The sheet opens at its fold, its dates below it: the owner drags it up to see all of it.
        SignedInOwner.dragUp(sheet)
        SignedInOwner.tap(sheet.binding.fileTypeSelector.findViewById(card)!!)
        dates(sheet)
        SignedInOwner.tap(sheet.binding.exportBtn)
    }

    /** Ivy, a labourer with a punch yesterday on Dock Road, signed in on this phone; the company has weekly pay periods. */
    private fun signedInEmployee(): MainActivity {
        Backend.setPaid(true)
        SignedInOwner.signUp(backend, "+16502530201", "Dock Builders", "Dora Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        val phone = "+16502530202"
        runBlocking {
            val settings = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS,
                payPeriod = PayPeriod.WEEKLY, nextPayPeriodStart = worked.minus(1, ChronoUnit.DAYS).toString()))
            assertTrue(settings.toString(), settings is DataSourceResult.Success)
            val ivy = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest(phone, "Ivy Installer")))).body()!!.userList.single()
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Dock Road", assignedEmployees = mutableListOf(ivy.id))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = project._id,
                punchDate = PunchDate(worked.toString(), worked.plus(3, ChronoUnit.HOURS).toString()),
                users = listOf(ClockInOutUser(ivy.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
            val auth = component.authRepository.get()
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = false)))
            val login = auth.apiCall(LoginLambda(auth, LoginRequest("1.0", "android", "robolectric", "",
                SignedInOwner.codeIssuedFor(backend, phone), phone)))
            assertTrue(login.toString(), login is DataSourceResult.Success)
            val session = (login as DataSourceResult.Success).data!!
            prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
        }
        prefs.setLaunchPoint(LaunchPoint.Home)
        return StartScreen.launch()
    }

    /**
     * Dora, the owner, signed in on this phone; Ivy and Eli each have a punch yesterday on Dock Road. With [quickBooks],
     * the company's QuickBooks account was connected earlier (the owner opened the link on another device).
     */
    private fun signedInOwner(quickBooks: Boolean = false): MainActivity {
        Backend.setPaid(true)
        val session = SignedInOwner.signUp(backend, "+16502530201", "Dock Builders", "Dora Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        runBlocking {
            val settings = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS,
                payPeriod = PayPeriod.WEEKLY, nextPayPeriodStart = worked.minus(1, ChronoUnit.DAYS).toString()))
            assertTrue(settings.toString(), settings is DataSourceResult.Success)
            val crew = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest("+16502530202", "Ivy Installer"), RegisterUserRequest("+16502530203", "Eli Electrician")))).body()!!.userList
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Dock Road", assignedEmployees = crew.map { it.id }.toMutableList())))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = project._id,
                punchDate = PunchDate(worked.toString(), worked.plus(3, ChronoUnit.HOURS).toString()),
                users = crew.map { ClockInOutUser(it.id) })))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }
        if (quickBooks) java.net.URL(runBlocking { component.syncRepository.get().syncService.getQuickBooksAuthLink() }.body()!!.link).readText()
        prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        prefs.setLaunchPoint(LaunchPoint.Home)
        return StartScreen.launch()
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? =
        all(manager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : Any> waitFor(state: () -> Any? = { null }, probe: () -> T?): T = StartScreen.waitFor(50, state = state, probe = probe)
}
