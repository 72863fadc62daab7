package app.worklog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.selectEmployee.SelectEmployeeWorkLogDialog
import com.solrolio.view.dialog.workLog.WorkLogPeriodBottomSheetDialog
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import com.solrolio.view.fragment.workLog.WorkLogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * The work log tab's jobs, as an owner does them: choosing the pay period whose log shows (the
 * period sheet) and the employee whose log shows (the employee sheet), setting up the company's pay periods before any is set, and assigning a day's
 * travel time (the travel-time sheet), and a day's comment and no-punch reason (the reason sheet). The owner's company has weekly pay periods that began two
 * days ago and punches in this period and the one before it (or, with travel time on, two punches
 * on two projects the same day).
 */
@RunWith(RobolectricTestRunner::class)
class WorkLogTabTest {

    @get:Rule
    val backendRule = BackendRule()

    /** Local noon today, so that the punches below fall on their days whatever the hour the test runs at. */
    private val today: Instant = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
    private val thisPeriod = today.minus(1, ChronoUnit.DAYS)
    private val lastPeriod = today.minus(5, ChronoUnit.DAYS)

    @Test
    fun ownerChoosesTheLastPayPeriod() {
        val (activity, workLog) = openWorkLog()
        waitFor { punchDays(workLog).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(day(thisPeriod)), punchDays(workLog))

        SignedInOwner.tap(workLog.binding.selectPeriodBtn)
        val sheet = waitFor { find<WorkLogPeriodBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val ranges = sheet.viewModel.periodRanges.value!!
        assertTrue(ranges.toString(), ranges.size > 1)
        val earlier = ranges.indexOfFirst { it.startDate.take(10) <= day(lastPeriod) && day(lastPeriod) < it.endDate.take(10) }
        val list = sheet.binding.workLogPeriodRV
        assertTrue(ranges.toString(), earlier >= 0)
        val row = waitFor({ "items ${list.adapter?.itemCount} children ${list.childCount} size ${list.width}x${list.height} shown ${list.isShown}" }) {
            scrolledTo(list, earlier)?.itemView
        }
        SignedInOwner.tap(row)

        // The log reloads with the chosen period's punch, and its dates head the screen.
        assertEquals(listOf(day(lastPeriod)), waitFor { punchDays(workLog).takeIf { it == listOf(day(lastPeriod)) } })
        val range = workLog.viewModel.selectedDateRange.value!!
        assertEquals(activity.getString(R.string.value_pair, range.first, range.second), workLog.binding.periodTV.text.toString())
    }

    @Test
    fun ownerSeesTheHoursWorkedOnTheirCardAndTheirDay() {
        // The cards above the log show in a company of more than one: Ivy, a crewmate, worked too.
        val (_, workLog) = openWorkLog(crewmateWorked = today.minus(2, ChronoUnit.DAYS).plus(1, ChronoUnit.HOURS))
        // This period's one punch, of two hours: the owner's card above the log and the day's total read it in hours and minutes.
        assertEquals("2h 0m", waitFor { workedDay(workLog.binding.workLogRV) }.binding.dailyTotal.text.toString())
        val cards = workLog.binding.employeeRV
        val owner = waitFor { (cards.adapter as app.employees.EmployeeListAdapter2).currentList.indexOfFirst { it.name == "Owen Owner" }.takeIf { it >= 0 && cards.isShown } }
        val card = waitFor { scrolledTo(cards, owner) as? app.employee.list.PayrollViewHolder }
        assertEquals("2h 0m", waitFor { card.binding.roleText.text?.toString()?.takeIf { it.first().isDigit() } })
    }

    @Test
    fun ownerSetsUpPayPeriodsOnTheWorkLogTab() {
        val (_, workLog) = openWorkLog(payPeriods = false)
        val setup = workLog.binding.ownerEmptyStateLayer
        waitFor { setup.takeIf { it.isShown } }

        // A radio button has no click listener of its own: its tap checks it.
        SignedInOwner.press(setup.findViewById<View>(R.id.payPeriodBiWeekly)!!)
        SignedInOwner.tap(setup.findViewById<View>(R.id.payPeriodDoneBtn)!!)

        assertEquals("bi_weekly", waitFor { companyInBackend().get("payPeriod")?.takeUnless { it.isJsonNull }?.asString })
        // With pay periods set, the set-up gives way to the log and its punch.
        waitFor({ "days ${punchDays(workLog)} shown ${setup.isShown} company ${SignedInOwner.component().appPreferences.get().company?.payPeriod}" }) {
            punchDays(workLog).takeIf { it.isNotEmpty() && !setup.isShown }
        }
    }

    @Test
    fun ownerAssignsADaysTravelTimeToItsOrigin() {
        val (_, sheet) = travelTimeSheet()
        assertTrue(!sheet.binding.saveChangesBtn.isEnabled)
        // The sheet opens at its fold, its choices below it: the owner drags it up to see them all.
        SignedInOwner.dragUp(sheet)
        val origin = waitFor { scrolledTo(sheet.binding.travelTimeRv, 1)?.itemView }
        SignedInOwner.tap(origin)
        assertTrue(sheet.binding.saveChangesBtn.isEnabled)
        SignedInOwner.tap(sheet.binding.saveChangesBtn)

        val allocation = waitFor { travelAllocations().values.singleOrNull() }
        assertEquals("origin", allocation)
    }

    @Test
    fun ownerDeletesADaysTravelTimeOnceConfirmed() {
        val (activity, sheet) = travelTimeSheet()
        SignedInOwner.tap(sheet.binding.deleteBtn)

        val confirm = waitFor { find<com.solrolio.view.dialog.delete.DeleteSingleTravelTimeDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        assertTrue(travelDeleted().isEmpty())
        SignedInOwner.tap(confirm.binding!!.deleteBtn)
        assertEquals(1, waitFor { travelDeleted().takeIf { it.isNotEmpty() } }.size)
    }

    @Test
    fun ownerDeletesAllOfADaysTravelTimeOnceConfirmed() {
        val (activity, workLog) = openWorkLog(travelTime = true)
        val days = workLog.binding.workLogRV
        SignedInOwner.tap(waitFor { workedDay(days) }.binding.collapsedHeader)
        val expanded = workedDay(days)!!
        SignedInOwner.tap(waitFor { expanded.binding.deleteTravelTimeBtn.takeIf { it.isShown } })

        val confirm = waitFor { find<com.solrolio.view.dialog.delete.DeleteAllTravelTimeDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(confirm.binding!!.deleteBtn)
        assertEquals(1, waitFor { travelDeleted().takeIf { it.isNotEmpty() } }.size)
    }

    @Test
    fun ownerCommentsADayWithAReasonFromTheList() {
        val (activity, workLog) = openWorkLog()
        val reason = commentTheWorkedDay(activity, workLog)

        val comment = waitFor { inBackend("comments").values.singleOrNull() as? com.google.gson.JsonObject }
        assertEquals(reason.type, comment.get("type").asString)
        assertEquals(day(thisPeriod), comment.get("date").asString.take(10))
    }

    @Test
    fun ownerDeletesADaysComment() {
        val (activity, workLog) = openWorkLog()
        commentTheWorkedDay(activity, workLog)
        waitFor { inBackend("comments").values.singleOrNull() }

        SignedInOwner.tap(waitFor { expandedWorkedDay(workLog).binding.deleteDailyCommentBtn.takeIf { it.isShown } })
        waitFor { inBackend("comments").takeIf { it.isEmpty() } }
        waitFor { expandedWorkedDay(workLog).takeIf { !it.binding.deleteDailyCommentBtn.isShown } }
    }

    /** A deleted comment that the loaded logs no longer carry (they were loaded again without it): loading still ends. */
    @Test
    fun deletingACommentTheLoadedLogsNoLongerCarryEndsTheLoading() {
        val (activity, workLog) = openWorkLog()
        commentTheWorkedDay(activity, workLog)
        val id = waitFor { inBackend("comments").keys.singleOrNull() as String? }
        val model = workLog.viewModel
        model.workLogs.forEach { it.dailyComment = null }

        runBlocking { app.worklog.DeleteDailyCommentTask(model, id).run() }
        ShadowLooper.idleMainLooper()
        assertTrue(inBackend("comments").isEmpty())
        assertFalse(model.isLoading())
    }

    @Test
    fun ownerWritesTheirOwnWordsForAnOtherComment() {
        val (activity, workLog) = openWorkLog()
        commentTheWorkedDay(activity, workLog, type = "other")
        waitFor { inBackend("comments").values.singleOrNull() }

        // "Other" can be put in the owner's own words: the pen opens the comment for typing, Done saves it.
        val row = waitFor { expandedWorkedDay(workLog).takeIf { it.binding.editDailyCommentBtn.isShown } }
        SignedInOwner.tap(row.binding.editDailyCommentBtn)
        row.binding.dailyCommentReasonET.setText("Dentist appointment")
        row.binding.dailyCommentReasonET.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)

        val comment = waitFor { (inBackend("comments").values.single() as com.google.gson.JsonObject).takeIf { it.get("comment").asString != "Other" } }
        assertEquals("Dentist appointment", comment.get("comment").asString)
        assertEquals("other", comment.get("type").asString)
    }

    /**
     * Expands the day with punches, taps its daily comment and picks the reason of [type] (the first
     * one without) from the sheet that opens; the reason picked.
     */
    private fun commentTheWorkedDay(activity: MainActivity, workLog: WorkLogFragment, type: String? = null): com.solrolio.entity.timeOffReason.TimeOffReason {
        SignedInOwner.tap(waitFor { expandedWorkedDay(workLog).binding.dailyCommentClickableLayer.takeIf { it.isShown } })
        val sheet = waitFor { find<com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val list = sheet.binding.reasonRV
        val reasons = waitFor { (list.adapter as app.timeoff.ReasonAdapter).currentList.takeIf { it.isNotEmpty() } }
        val at = if (type == null) 0 else reasons.indexOfFirst { it.type == type }
        assertTrue(reasons.toString(), at >= 0)
        SignedInOwner.tap(waitFor { scrolledTo(list, at)?.itemView })
        return reasons[at]
    }

    /** The row of the first day with punches in the work log, expanded (tapped open if it is not). */
    private fun expandedWorkedDay(workLog: WorkLogFragment): app.worklog2.TimelineViewHolder {
        val days = workLog.binding.workLogRV
        val row = waitFor { workedDay(days) }
        if (!row.binding.timelineRV.isShown) SignedInOwner.tap(row.binding.collapsedHeader)
        return waitFor { workedDay(days)?.takeIf { it.binding.timelineRV.isShown } }
    }

    /** Opens the work log with a day's travel time and taps that travel time's row: the travel-time sheet. */
    private fun travelTimeSheet(): Pair<MainActivity, com.solrolio.view.dialog.traveltime.AssignTravelTimeBottomSheetDialog> {
        val (activity, workLog) = openWorkLog(travelTime = true)
        val days = workLog.binding.workLogRV
        SignedInOwner.tap(waitFor { workedDay(days) }.binding.collapsedHeader)
        val travel = waitFor {
            val entries = workedDay(days)!!.binding.timelineRV
            val at = (entries.adapter as app.timeline.TimelineAdapter).currentList.indexOfFirst { it is com.solrolio.entity.workLog.TimelineEntry.TravelTimeEntry }
            scrolledTo(entries, at) as? app.worklog2.TravelTimeViewHolder
        }
        SignedInOwner.tap(travel.binding.thirdText)
        return activity to waitFor { find<com.solrolio.view.dialog.traveltime.AssignTravelTimeBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
    }

    @Test
    fun ownerChoosesTheEmployeeWhoseLogShows() {
        val ivyWorked = today.minus(2, ChronoUnit.DAYS).plus(1, ChronoUnit.HOURS)
        val (activity, workLog) = openWorkLog(crewmateWorked = ivyWorked)
        waitFor { punchStarts(workLog).takeIf { it == listOf(hour(thisPeriod)) } }

        SignedInOwner.tap(waitFor { workLog.binding.searchBtn.takeIf { it.isShown && workLog.viewModel.loadedUsers.size == 2 } })
        val sheet = waitFor { find<SelectEmployeeWorkLogDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val list = sheet.binding.employeeRV
        val ivy = waitFor { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { (list.adapter as app.employees.EmployeeListAdapter).currentList[it].name == "Ivy Installer" } }
        SignedInOwner.tap(waitFor { scrolledTo(list, ivy)?.itemView?.findViewById<View>(R.id.mainCard) })

        // The sheet closes and the log reloads with Ivy's punch alone.
        waitFor { sheet.takeIf { !it.isAdded } }
        assertEquals(listOf(hour(ivyWorked)), waitFor { punchStarts(workLog).takeIf { it == listOf(hour(ivyWorked)) } })
        assertEquals("Ivy Installer", workLog.viewModel.currentUser?.name)
    }

    @Test
    fun ownerGivesAReasonForAWorkDayWithoutPunches() {
        val (activity, workLog) = openWorkLog()
        val days = workLog.binding.workLogRV
        // Two days ago, the period's first day, has no punch: its row asks for a reason.
        val idle = day(today.minus(2, ChronoUnit.DAYS))
        val row = waitFor { emptyDay(days, idle) }
        SignedInOwner.tap(row.binding.noClockInClickableLayer)

        val sheet = waitFor { find<com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val list = sheet.binding.reasonRV
        val reason = waitFor { (list.adapter as app.timeoff.ReasonAdapter).currentList.firstOrNull() }
        SignedInOwner.tap(waitFor { scrolledTo(list, 0)?.itemView })

        val saved = waitFor { inBackend("reasons").values.singleOrNull() as? com.google.gson.JsonObject }
        assertEquals(reason.type, saved.get("type").asString)
        assertEquals(idle, saved.get("date").asString.take(10))
        // The day's row now shows the reason.
        waitFor { emptyDay(days, idle)?.binding?.reasonET?.takeIf { it.text.toString() == reason.title } }
    }

    @Test
    fun ownerAddsTimeForAWorkDayWithoutPunches() {
        val (activity, workLog) = openWorkLog()
        val idle = day(today.minus(2, ChronoUnit.DAYS))
        SignedInOwner.tap(waitFor { emptyDay(workLog.binding.workLogRV, idle) }.binding.noClockInClickableLayer)

        // Instead of a reason, the owner adds a clock-in for the day.
        val sheet = waitFor { find<com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(waitFor { sheet.binding.addClockInTV.takeIf { it.isShown } })

        // The time entry opens on that day.
        val entry = waitFor { find<com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val shown = java.time.LocalDate.parse(idle).format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale.ENGLISH))
        assertEquals(shown, waitFor { entry.binding.dateSelectedText.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun ownerAdjustsTheDefaultPayPeriodFromThePeriodSheet() {
        val (activity, workLog) = openWorkLog(payPeriodByDefault = true)
        SignedInOwner.tap(waitFor { workLog.binding.selectPeriodBtn.takeIf { it.isShown } })
        val sheet = waitFor { find<WorkLogPeriodBottomSheetDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(waitFor { sheet.binding.adjustPayPeriodTV.takeIf { it.isShown } })

        val adjust = waitFor { find<com.solrolio.view.fragment.payPeriod.AdjustPayPeriodFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val choice = adjust.binding.selectPayPeriodView
        // A radio button has no click listener of its own: its tap checks it.
        SignedInOwner.press(choice.findViewById<View>(R.id.payPeriodBiWeekly)!!)
        SignedInOwner.tap(choice.findViewById<View>(R.id.payPeriodDoneBtn)!!)

        assertEquals("bi_weekly", waitFor { companyInBackend().get("payPeriod")?.asString?.takeIf { it == "bi_weekly" } })
        assertEquals(false, companyInBackend().get("isPayPeriodDefault").asBoolean)
    }

    /** The row of the first day with punches in the work log list [days]. */
    private fun workedDay(days: androidx.recyclerview.widget.RecyclerView): app.worklog2.TimelineViewHolder? {
        val at = (days.adapter as app.timeline.WorkLogAdapter).currentList.indexOfFirst { it is com.solrolio.entity.workLog.WorkDayEntry }
        return scrolledTo(days, at) as? app.worklog2.TimelineViewHolder
    }

    /** The row of [date] (yyyy-MM-dd), a day without punches, in the work log list [days]. */
    private fun emptyDay(days: androidx.recyclerview.widget.RecyclerView, date: String): app.worklog2.EmptyWorkDayViewHolder? {
        val at = (days.adapter as app.timeline.WorkLogAdapter).currentList
            .indexOfFirst { it is com.solrolio.entity.workLog.WorkDayEmptyEntry && it.date.orEmpty().take(10) == date }
        return scrolledTo(days, at) as? app.worklog2.EmptyWorkDayViewHolder
    }

    /** The row at [at] of [list], as the window lays the list out, once the list is scrolled to it as a person scrolls. */
    private fun scrolledTo(list: androidx.recyclerview.widget.RecyclerView, at: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder? {
        if (at < 0) return null
        list.scrollToPosition(at)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(at)
    }

    /** The stand-in's travel-time allocations ("prevPunchId|currPunchId" to allocation). */
    private fun travelAllocations(): Map<*, *> {
        val model = stubs.backend.Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        return model.javaClass.getDeclaredField("travelAllocation").apply { isAccessible = true }.get(model) as Map<*, *>
    }

    /** The day pairs ("prevPunchId|currPunchId") whose travel time the stand-in holds as deleted. */
    private fun travelDeleted(): Set<*> {
        val model = stubs.backend.Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        return model.javaClass.getDeclaredField("travelDeleted").apply { isAccessible = true }.get(model) as Set<*>
    }

    /** The stand-in's map [name] (e.g. its daily comments). */
    private fun inBackend(name: String): Map<*, *> {
        val model = stubs.backend.Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        return model.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(model) as Map<*, *>
    }

    /** The stand-in's record of the owner's company. */
    private fun companyInBackend(): com.google.gson.JsonObject {
        val model = stubs.backend.Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        val companies = model.javaClass.getDeclaredField("companies").apply { isAccessible = true }.get(model) as Map<*, *>
        return companies.values.single() as com.google.gson.JsonObject
    }

    /**
     * Signs the owner up with two punches (and, if [payPeriods], weekly pay
     * periods), starts the program and taps the work log tab.
     */
    private fun openWorkLog(payPeriods: Boolean = true, travelTime: Boolean = false, crewmateWorked: Instant? = null,
                            payPeriodByDefault: Boolean = false): Pair<MainActivity, WorkLogFragment> {
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530101", "Harbor Builders", "Owen Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        prefs.setLaunchPoint(LaunchPoint.Home)
        runBlocking {
            val settings = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS,
                payPeriod = PayPeriod.WEEKLY.takeIf { payPeriods }, nextPayPeriodStart = today.minus(2, ChronoUnit.DAYS).toString(),
                isTravelTimeEnabled = travelTime))
            assertTrue(settings.toString(), settings is DataSourceResult.Success)
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            // With travel time on, the day's second punch is on another project, three hours after the first
            // (yesterday at 9 and at 12, local time, so that both fall on one day whatever the hour now).
            val second = if (!travelTime) project else ((component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Pier Road", assignedEmployees = mutableListOf(session.user.id)))) as DataSourceResult.Success).data as ProjectResponse).project
            val morning = java.time.LocalDate.now().minusDays(1).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
            val punches = if (travelTime) listOf(morning to project, morning.plus(3, ChronoUnit.HOURS) to second)
                else listOf(thisPeriod to project, lastPeriod to project)
            // A crewmate, Ivy, worked on the first project at [crewmateWorked].
            val ivy = crewmateWorked?.let { component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest("+16502530102", "Ivy Installer")))).body()!!.userList.single() }
            for ((start, onProject, who) in punches.map { Triple(it.first, it.second, session.user.id) } +
                    listOfNotNull(ivy?.let { Triple(crewmateWorked, project, it.id) })) {
                val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = onProject._id,
                    punchDate = PunchDate(start.toString(), start.plus(2, ChronoUnit.HOURS).toString()),
                    users = listOf(ClockInOutUser(who)))))
                assertTrue(added.toString(), added is DataSourceResult.Success)
            }
        }
        // The weekly pay period is then the one the backend gave the company by default.
        if (payPeriodByDefault) companyInBackend().addProperty("isPayPeriodDefault", true)
        val activity = StartScreen.launch()
        val home = waitFor { find<HomeHostFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        home.binding.navigationBar.selectedItemId = R.id.navigation_time_work_logs
        return activity to waitFor { find<WorkLogFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
    }

    private fun day(time: Instant) = time.toString().take(10)

    private fun hour(time: Instant) = time.toString().take(13)

    private fun punchStarts(workLog: WorkLogFragment) = workLog.viewModel.workLogs
        .flatMap { log -> log.projects.orEmpty().flatMap { it.punches.orEmpty() } }.map { it.clockedInAt.orEmpty().take(13) }

    private fun punchDays(workLog: WorkLogFragment) = workLog.viewModel.workLogs
        .flatMap { log -> log.projects.orEmpty().flatMap { it.punches.orEmpty() } }.map { it.clockedInAt.orEmpty().take(10) }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? =
        all(manager).filterIsInstance<T>().firstOrNull()

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Waits, running the main looper and its clock, until [probe] gives a value. */
    private fun <T : Any> waitFor(state: () -> Any? = { null }, probe: () -> T?): T = StartScreen.waitFor(50, state = state, probe = probe)
}
