package app.punchlist

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import app.confirm.ClockDialogsTest
import app.di.AppComponent
import app.notes2.stored
import app.profile3.userByPhone
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.view.dialog.info.ActivePunchInfoDialog
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import kotlinx.coroutines.runBlocking
import com.solrolio.StartScreen
import com.solrolio.receiver.MiddayZone
import com.solrolio.view.activity.main.MainActivity
import org.junit.After
import com.solrolio.view.dialog.dateRange.DateRangeFilterBottomSheetDialog
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.dialog.delete.DeleteClockInDialog
import com.solrolio.view.dialog.exportFileFormat.SelectDateAndTypeForExportFileBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The project punch list (EvsaRia) as a user reaches it: Projects tab, the project's card,
 * the hub's "See all clock-ins".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PunchListScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val midday = MiddayZone()

    private val backend get() = backendRule.backend

    @After
    fun unpaid() = Backend.setPaid(false)

    /** Two people's hours of one day: the list shows the day with its total and a row for each. */
    @Test
    fun theHubsSeeAllOpensTheProjectsPunchesByDay() {
        val activity = openPunchList()

        assertEquals(R.id.evsaRiaFragment, StartScreen.destinationId(activity))
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        val texts = runCatching { waitFor { rows(list).takeIf { it.contains("Eve Hand") } } }
            .getOrElse { throw AssertionError("items ${list.adapter?.itemCount}: ${rows(list)}") }
        assertTrue(texts.toString(), texts.contains("Bea Owner"))
        assertTrue(texts.toString(), texts.contains("2 hrs 0 min"))
    }

    /**
     * A tapped punch opens the day's punches in the editor; the map preview of its card opens the
     * punch map, whose card shows that punch's employee, how it was added and its clock-in and
     * clock-out times; opened from the editor it is read-only, so the card has no Edit button.
     */
    @Test
    fun aPunchsMapPreviewOpensThePunchMap() {
        val activity = openPunchList()
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { rows(list).takeIf { it.contains("Eve Hand") } }
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { index ->
            list.findViewHolderForAdapterPosition(index)?.itemView?.takeIf { StartScreen.texts(it).contains("Eve Hand") }
        }
        SignedInOwner.tap(row.findViewById(R.id.mainView)!!)
        assertEquals(R.id.editTimeFragment, StartScreen.destinationId(activity))

        val cards = activity.findViewById<RecyclerView>(R.id.punchesRV)!!
        val card = waitFor { cards.findViewHolderForAdapterPosition(0)?.itemView }
        val employee = card.findViewById<TextView>(R.id.employeeName)!!.text.toString()
        SignedInOwner.tap(card.findViewById(R.id.fakeMapIV)!!)
        assertEquals(R.id.soldaTraFragment, StartScreen.destinationId(activity))
        val map = activity.findViewById<RecyclerView>(R.id.punchInRV)!!
        val texts = waitFor { rows(map).takeIf { it.isNotEmpty() } }
        assertTrue(texts.toString(), texts.containsAll(listOf(employee, "Added by Bea Owner")))
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.edit)))
        // The card's clock-in and clock-out: the punch's times of day, each with its day period.
        val punch = backend.stored("punches").single { it.get("employeeName").asString == employee }
        val (clockIn, clockOut) = listOf("clockedInAt", "clockedOutAt").map { key ->
            LocalDateTime.parse(punch.get(key).asString.take(19)).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
        }
        val times = (0 until map.childCount).map { map.getChildAt(it) }.first { employee in StartScreen.texts(it) }
            .findViewById<View>(R.id.punchOut)!!
        assertEquals(listOf(clockIn.substringBefore(" "), clockIn.substringAfter(" ").lowercase(), clockOut.substringBefore(" "),
            clockOut.substringAfter(" ").lowercase()), listOf(R.id.valueOne, R.id.labelOne, R.id.valueTwo, R.id.labelTwo)
            .map { times.findViewById<TextView>(it)!!.text.toString() })
    }

    /**
     * A punch row swiped open shows its delete card, which opens the delete dialog: Cancel keeps
     * the punch; Delete removes it from the stand-in and from the list.
     */
    @Test
    fun aSwipedPunchsDeleteRemovesItOnceConfirmed() {
        val activity = openPunchList()
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { rows(list).takeIf { it.contains("Eve Hand") } }
        fun deleteEve(button: Int) {
            rows(list)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.single { StartScreen.texts(it).contains("Eve Hand") }
            swipeLeft(row)
            assertTrue(row.findViewById<SwipeLayout>(R.id.secondSwipe)!!.isEndMenuOpened)
            SignedInOwner.tap(row.findViewById(R.id.deleteCard)!!)
            assertEquals(R.id.deleteClockInDialog, StartScreen.destinationId(activity))
            val dialog = waitFor { all(activity.supportFragmentManager).filterIsInstance<DeleteClockInDialog>().singleOrNull()?.view }
            SignedInOwner.tap(dialog.findViewById(button)!!)
        }

        deleteEve(R.id.cancelBtn)
        assertEquals(2, backend.stored("punches").size)
        assertTrue(rows(list).contains("Eve Hand"))

        deleteEve(R.id.deleteBtn)
        assertEquals(listOf("Bea Owner"), waitFor {
            backend.stored("punches").map { it.get("employeeName").asString }.takeIf { it.size == 1 }
        })
        waitFor { rows(list).takeIf { "Bea Owner" in it && "Eve Hand" !in it } }
    }

    /**
     * The toolbar's export icon opens the export sheet on the project's dates; Excel, then Export:
     * the file that the stand-in made of the project's punches is shared.
     */
    @Test
    fun theExportIconSharesTheProjectsPunchesAsExcel() {
        // FileProvider keeps the folders it shares for the whole JVM (see ExportWorkLogTest).
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val activity = openPunchList()
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { rows(list).takeIf { it.contains("Eve Hand") } }
        val icons = activity.findViewById<View>(R.id.toolbar)!!.findViewById<ViewGroup>(R.id.firstRow)!!
        SignedInOwner.tap(waitFor { (0 until icons.childCount).map { icons.getChildAt(it) }.lastOrNull { it is ImageView && it.isShown } })

        val sheet = waitFor { all(activity.supportFragmentManager).filterIsInstance<SelectDateAndTypeForExportFileBottomSheetDialog>()
            .singleOrNull()?.takeIf { it.view != null } }
        assertEquals(R.id.selectDateAndTypeForExportFileBottomSheetDialog, StartScreen.destinationId(activity))
        SignedInOwner.tap(sheet.binding.fileTypeSelector.findViewById(R.id.xlsxCard)!!)
        SignedInOwner.tap(sheet.binding.exportBtn)

        val shared = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        val rows = File(activity.cacheDir, uri.path!!.removePrefix("/cache/")).readText().lines().filter { it.isNotBlank() }
        assertEquals(rows.toString(), listOf("\"Bea Owner\",\"Oak Street Clinic\"", "\"Eve Hand\",\"Oak Street Clinic\""),
            rows.drop(1).map { it.split(',').take(2).joinToString(",") }.sorted())
    }

    /**
     * The date-range filter: the toolbar's filter icon opens the range sheet; Filter, on the punches'
     * days as offered, puts the range on the toolbar and keeps the day's rows; Clear takes it off.
     */
    @Test
    fun theFilterIconsRangeSheetSetsAndClearsTheDateFilter() {
        val activity = openPunchList()
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { rows(list).takeIf { it.contains("Eve Hand") } }
        val filterBar = activity.findViewById<View>(R.id.toolbar)!!.findViewById<View>(R.id.secondRow)!!
        val label = filterBar.findViewById<TextView>(R.id.txtTitle)!!
        fun sheet(): DateRangeFilterBottomSheetDialog {
            SignedInOwner.tap(filterBar.findViewById(R.id.btnBack)!!)
            return waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<DateRangeFilterBottomSheetDialog>().singleOrNull() }
        }

        SignedInOwner.tap(sheet().requireView().findViewById(R.id.filterBtn)!!)
        waitFor { label.text.toString().takeIf { it.contains(" - ") } }
        assertTrue(rows(list).contains("Eve Hand"))
        SignedInOwner.tap(sheet().requireView().findViewById(R.id.clearTV)!!)
        waitFor { label.text.takeIf { it.isEmpty() } }
    }

    /**
     * With an employee still clocked in on the project, the list's add-time button first opens the
     * active-punch dialog; its OK closes it and the manual time entry opens for the project (a
     * paying company's: an unpaid one gets the upgrade offer instead).
     */
    @Test
    fun addingTimeWhileSomeoneIsClockedInAsksFirst() {
        Backend.setPaid(true)
        val activity = openPunchList { component ->
            val project = backend.stored("projects").single { it.get("name").asString == "Oak Street Clinic" }
            val clockIn = component.punchRepository.get().clockIn(ClockInOutRequest(ClockInOutPunch(
                companyId = component.appPreferences.get().company!!._id, location = null, projectId = project.get("_id").asString,
                users = listOf(ClockInOutUser(backend.userByPhone("+16502530302").get("_id").asString)))))
            assertTrue(clockIn.toString(), clockIn is DataSourceResult.Success)
            // Time can be added by hand only in a company with pay periods: the owner set weekly ones.
            val settings = component.companyRepository.get().updateCompany(com.solrolio.entity.request.UpdateCompanyRequest(
                payPeriod = com.solrolio.enums.PayPeriod.WEEKLY, nextPayPeriodStart = java.time.Instant.now().toString()))
            @Suppress("UNCHECKED_CAST")
            component.appPreferences.get().setCompany(((settings as DataSourceResult.Success).data
                as com.solrolio.entity.base.BaseDataResponse<com.solrolio.entity.response.CompanyResponse>).data!!.company)
        }
        val list = activity.findViewById<RecyclerView>(R.id.punchRV)!!
        waitFor { rows(list).takeIf { it.contains("Eve Hand") } }

        SignedInOwner.tap(activity.findViewById(R.id.addTimeBtn)!!)
        val dialog = waitFor { all(activity.supportFragmentManager).filterIsInstance<ActivePunchInfoDialog>().singleOrNull() }
        assertEquals(R.id.activePunchInfoDialog, StartScreen.destinationId(activity))
        SignedInOwner.tap(dialog.binding!!.okBtn)
        val entry = waitFor { all(activity.supportFragmentManager).filterIsInstance<ManuallyEnterTimeFragment>().singleOrNull()?.view }
        assertEquals(R.id.manuallyEnterTimeFragment, StartScreen.destinationId(activity))
        assertTrue(StartScreen.texts(entry).toString(), waitFor { StartScreen.texts(entry).contains("Oak Street Clinic").takeIf { it } })
    }

    /**
     * The hub of a project that the owner and an employee worked on yesterday, then its punch list
     * (after [before], run with the program's component while the hub shows).
     */
    private fun openPunchList(before: suspend (AppComponent) -> Unit = {}): MainActivity {
        val activity = ClockDialogsTest.openHubOfAProjectWorkedYesterday(backend, "+16502530301", "+16502530302")
        runBlocking { before(SignedInOwner.component()) }
        val seeAll = waitFor {
            val found = ArrayList<View>()
            activity.window.decorView.findViewsWithText(found, "See all clock-ins", View.FIND_VIEWS_WITH_TEXT)
            found.map { it.parent as View }.firstOrNull { it.isShown }
        }
        SignedInOwner.tap(seeAll)
        return activity
    }

    /** A finger dragged right to left across [view]. */
    private fun swipeLeft(view: View) {
        val y = view.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) =
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, view.width - 10f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, view.width - 10f - it * view.width / 12f, it * 10L) }
        send(MotionEvent.ACTION_UP, 10f, 110)
        SignedInOwner.settle()
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The texts of the list's rows on screen. */
    private fun rows(list: RecyclerView): List<String> {
        if (list.childCount < 3) list.apply { measure(1080, 2000); layout(0, 0, 1080, 2000) }
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { index ->
            list.scrollToPosition(index)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(index)?.itemView?.let { StartScreen.texts(it) } ?: emptyList()
        }
    }

    /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(100, probe = probe)
}
