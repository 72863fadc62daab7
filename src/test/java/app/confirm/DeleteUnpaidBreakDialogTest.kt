package app.confirm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import app.profile3.SignedInOwner
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.PunchInType
import com.solrolio.view.dialog.delete.DeleteUnpaidBreakDialog
import com.solrolio.view.dialog.editTime.EditUnpaidBreakTimeBottomSheetDialog
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.workLog.WorkLogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * A logged-in owner whose company takes unpaid breaks opens the work log tab, taps the day's
 * unpaid break, chooses delete in the break sheet and confirms in the delete dialog; the backend
 * stand-in then holds the break as deleted.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteUnpaidBreakDialogTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerDeletesTheDaysUnpaidBreak() {
        val (activity, unpaidBreak, sheet) = breakSheet()
        SignedInOwner.tap(sheet.binding.deleteBtn)

        val dialog = waitFor { find<DeleteUnpaidBreakDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.delete_unpaid_break_single)))
        SignedInOwner.tap(dialog.binding!!.deleteBtn)

        val deleted = waitFor { breakInBackend(unpaidBreak.id!!).takeIf { it.has("\$deleted") } }
        assertEquals(true, deleted.get("\$deleted").asBoolean)
    }

    @Test
    fun ownerLengthensTheDaysUnpaidBreak() {
        val (_, unpaidBreak, sheet) = breakSheet()
        val picker = sheet.binding.numberPicker
        val before = picker.value
        // The owner drags the minutes wheel up and saves.
        picker.measure(android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 300, 600)
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) = android.view.MotionEvent.obtain(start, start + at, action, 150f, y, 0).also {
            picker.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 300f, 0)
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, 300f - step * 25, step * 400L)
        touch(android.view.MotionEvent.ACTION_UP, 50f, 4400)
        val after = picker.value
        assertTrue("$before -> $after", after != before)
        SignedInOwner.tap(sheet.binding.saveBtn)

        val minutes = app.logging.BreakTimeUnitMappings.minutes[after]
        assertEquals(minutes * 60L, waitFor { breakInBackend(unpaidBreak.id!!).get("unpaidBreakSec")?.asLong?.takeIf { it != unpaidBreak.unpaidBreakSec } })
    }

    /**
     * Signs the owner up with a punch yesterday, opens the work log tab and taps the edit button on
     * the day's unpaid-break row: the activity, the break and the break sheet.
     */
    private fun breakSheet(): Triple<com.solrolio.view.activity.main.MainActivity, com.solrolio.entity.unpaidBreak.UnpaidBreak, EditUnpaidBreakTimeBottomSheetDialog> {
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val phone = "+16502530077"
        // Yesterday at local noon, whatever the hour the test runs at.
        val punchedIn = java.time.LocalDate.now().minusDays(1).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
        runBlocking {
            val auth = component.authRepository.get()
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            val signedUp = createCompanyLambda(auth,
                CreateCompanyRequest("Quarry Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                    ownerName = "Quinn Owner", phone = phone, timeZoneOffset = "+0000", email = "quinn@quarry.example",
                    deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = ""))
            assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
            val session = (signedUp as DataSourceResult.Success).data!!
            prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
            prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
            prefs.setLaunchPoint(LaunchPoint.Home)
            // Clock-in without GPS, weekly pay periods and unpaid breaks on, as the owner's company
            // settings send them.
            val settings = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS,
                payPeriod = PayPeriod.WEEKLY, nextPayPeriodStart = punchedIn.minus(2, ChronoUnit.DAYS).toString(),
                isUnpaidBreaksEnabled = true))
            assertTrue(settings.toString(), settings is DataSourceResult.Success)
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Granite Yard", assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(
                projectId = project._id,
                punchDate = PunchDate(punchedIn.toString(), punchedIn.plus(3, ChronoUnit.HOURS).toString()),
                users = listOf(ClockInOutUser(session.user.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }

        val activity = StartScreen.launch()
        val home = waitFor { find<HomeHostFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        // The work log tab of the home screen's bottom bar.
        home.binding.navigationBar.selectedItemId = R.id.navigation_time_work_logs
        val workLog = waitFor { find<WorkLogFragment>(activity.supportFragmentManager) }
        val unpaidBreak = waitFor { workLog.viewModel.workLogs.firstNotNullOfOrNull { it.unpaidBreak } }

        // The owner opens the day and taps the edit button on its unpaid-break row.
        val days = workLog.binding.workLogRV
        // Days without punches have rows of their own: the owner opens the day that has the punch.
        val at = waitFor { (days.adapter as app.timeline.WorkLogAdapter).currentList.indexOfFirst { it is com.solrolio.entity.workLog.WorkDayEntry }.takeIf { it >= 0 } }
        val day = waitFor { scrolledTo(days, at) as? app.worklog2.TimelineViewHolder }
        SignedInOwner.tap(day.binding.collapsedHeader)
        val expanded = scrolledTo(days, at) as app.worklog2.TimelineViewHolder
        SignedInOwner.tap(waitFor { expanded.binding.editUnpaidBreakBtn.takeIf { it.isShown } })
        return Triple(activity, unpaidBreak, waitFor { find<EditUnpaidBreakTimeBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } })
    }
    /** The row at [at] of [list], as the window lays the list out, once the list is scrolled to it as a person scrolls. */
    private fun scrolledTo(list: androidx.recyclerview.widget.RecyclerView, at: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder? {
        list.scrollToPosition(at)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(at)
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? =
        all(manager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits, running the main looper and its clock (the work log waits 500 ms before it opens the dialog), until [probe] gives a value. */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(50, probe = probe)

    /** The stand-in's record of the break [id]. */
    private fun breakInBackend(id: String): com.google.gson.JsonObject {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val breaks = model.javaClass.getDeclaredField("breaks").apply { isAccessible = true }.get(model) as Map<*, *>
        return breaks[id] as com.google.gson.JsonObject
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
