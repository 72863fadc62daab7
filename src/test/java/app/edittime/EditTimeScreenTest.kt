package app.edittime

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import app.profile3.SignedInOwner
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.response.PunchResponse
import com.solrolio.enums.EditTimeScenario
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.delete.DeleteValneLia
import com.solrolio.view.fragment.editTime.EditTimeFragment
import com.solrolio.view.fragment.project.SelectAssignedProjectFragment
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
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
import java.util.concurrent.TimeUnit
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Job 5: a signed-in owner opens the edit-time screen for a punch the backend stand-in holds (as the
 * work log opens it, with ActionHomeHostFragmentToEditTimeFragment), picks a new clock-out time in the
 * screen's time picker, saves, and the stand-in holds the new clock-out; or taps Delete, confirms in the
 * delete-punch dialog, and the punch is gone from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditTimeScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerChangesTheClockOutTimeOfAPunch() {
        val (_, screen) = openEditTimeForYesterdaysPunch("+16502530005")
        val day = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).truncatedTo(ChronoUnit.DAYS)
        val view = screen.requireView()
        val clockOutText = view.findViewById<android.widget.TextView>(R.id.clockOutSelectedTV)!!
        assertTrue(clockOutText.text.isNotEmpty())

        // Tap the clock-out time, pick 11:30 in the time picker and confirm it.
        SignedInOwner.tap(clockOutText)
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.setHour(11)
        picker.setMinute(30)
        SignedInOwner.tap(picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        val saveButton = view.findViewById<android.view.View>(R.id.confirmBtn)!!
        assertTrue("the owner sees the save button", saveButton.isShown)
        assertTrue("save is enabled once the time changed", saveButton.isEnabled)

        SignedInOwner.tap(saveButton)

        val stored = storedPunches().single()
        val expectedOut = day.withHour(11).withMinute(30).toInstant()
        assertEquals(expectedOut, Instant.parse(stored.get("clockedOutAt").asString))
        assertEquals(day.withHour(8).toInstant(), Instant.parse(stored.get("clockedInAt").asString))
        assertNotNull(StartScreen.texts(view))
    }

    /** A clock-out past midnight, moved to 01:30, stays on its own day, after the clock-in the day before. */
    @Test
    fun ownerChangesAClockOutPastMidnight() {
        val today = ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS)
        val (_, screen) = openEditTimeForYesterdaysPunch("+16502530025", today.minusDays(1).withHour(22), today.withHour(1))
        val view = screen.requireView()
        SignedInOwner.tap(view.findViewById(R.id.clockOutSelectedTV)!!)
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.setHour(1)
        picker.setMinute(30)
        SignedInOwner.tap(picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        SignedInOwner.tap(view.findViewById(R.id.confirmBtn)!!)

        val stored = storedPunches().single()
        assertEquals(today.withHour(1).withMinute(30).toInstant(), Instant.parse(stored.get("clockedOutAt").asString))
    }

    /** The date row opens the calendar; the punch moves to the day typed there, its times kept. */
    @Test
    fun ownerMovesAPunchToAnotherDayInTheCalendar() {
        val (_, screen) = openEditTimeForYesterdaysPunch("+16502530017")
        val view = screen.requireView()
        SignedInOwner.tap(view.findViewById(R.id.dateSelectedTV)!!)
        val picker = screen.childFragmentManager.fragments.filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().single()
        val threeDaysAgo = java.time.LocalDate.now().minusDays(3)
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle)!!)
        picker.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!
            .editText!!.setText(threeDaysAgo.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button)!!)
        SignedInOwner.tap(view.findViewById(R.id.confirmBtn)!!)

        val clockedIn = Instant.parse(storedPunches().single().get("clockedInAt").asString).atZone(ZoneId.systemDefault())
        assertEquals(threeDaysAgo.atTime(8, 0), clockedIn.toLocalDateTime())
    }

    /**
     * A clock-out moved over another punch of the same day: the stand-in refuses the change, the
     * screen lists the punch in the way (its employee and project), and the stored time stays.
     */
    @Test
    fun aChangeOverlappingAnotherPunchIsRefusedAndListed() {
        val (_, screen) = openEditTimeForYesterdaysPunch("+16502530014")
        val first = storedPunches().single()
        val noon = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).truncatedTo(ChronoUnit.DAYS).withHour(12)
        runBlocking {
            // The owner's 10:30 to 11:30 punch on the same project, made after the screen opened.
            val added = SignedInOwner.component().punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(
                projectId = first.get("project").asString,
                punchDate = PunchDate(noon.minusMinutes(90).toInstant().toString(), noon.minusMinutes(30).toInstant().toString()),
                users = listOf(ClockInOutUser(first.get("user").asString)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }
        val view = screen.requireView()
        SignedInOwner.tap(view.findViewById(R.id.clockOutSelectedTV)!!)
        val picker = screen.childFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        picker.setHour(11)
        picker.setMinute(0)
        SignedInOwner.tap(picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!)
        SignedInOwner.tap(view.findViewById(R.id.confirmBtn)!!)

        assertTrue("the overlap card shows", view.findViewById<android.view.View>(R.id.overlappedPunchesCard)!!.isShown)
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.punchOverlapRV)!!.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        val texts = StartScreen.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Owen Owner", "Harbor Street Renovation")))
        // The card shows the time of day of the punch in the way, as the stand-in holds it.
        val inTheWay = storedPunches().single { it.get("_id").asString != first.get("_id").asString }
        val shownIn = java.time.LocalDateTime.parse(inTheWay.get("clockedInAt").asString.take(19))
        val timeOfDay = java.time.format.DateTimeFormatter.ofPattern("hh:mm", java.util.Locale.ENGLISH)
        assertTrue("$shownIn in $texts", texts.contains(shownIn.format(timeOfDay)))
        val kept = storedPunches().single { it.get("_id").asString == first.get("_id").asString }
        assertEquals(noon.withHour(10).toInstant(), Instant.parse(kept.get("clockedOutAt").asString))
    }

    /** Delete on the same screen opens the delete-punch dialog; confirming it removes the punch. */
    @Test
    fun ownerDeletesAPunchFromTheEditTimeScreen() {
        val (activity, screen) = openEditTimeForYesterdaysPunch("+16502530011")
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        val deleteButton = screen.requireView().findViewById<android.view.View>(R.id.deleteBtn)!!
        assertTrue("a finished punch shows Delete", deleteButton.isShown)
        SignedInOwner.tap(deleteButton)
        assertEquals(R.id.deleteValneLia, navController.currentDestination?.id)
        val dialog = all(activity.supportFragmentManager).filterIsInstance<DeleteValneLia>().single()
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.deletePunch)))
        SignedInOwner.tap(dialog.binding!!.deleteBtn)

        assertTrue(storedPunches().toString(), storedPunches().isEmpty())
        assertNotNull(navController.currentDestination)
    }

    /**
     * "Change project" on the same screen opens the project choice, which lists the company's
     * projects from the stand-in; the tapped one comes back to the screen, and Save moves the punch
     * there in the stand-in.
     */
    @Test
    fun ownerMovesAPunchToAnotherProject() {
        val (screen, choice, dockId) = openProjectChoice("+16502530012")
        val texts = StartScreen.texts(choice.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Harbor Street Renovation", "Dry Dock 4")))
        SignedInOwner.tap(cardShowing(choice.requireView(), "Dry Dock 4"))

        assertTrue(screen.isResumed)
        val saveButton = screen.requireView().findViewById<android.view.View>(R.id.confirmBtn)!!
        assertTrue("save is enabled once the project changed", saveButton.isShown && saveButton.isEnabled)
        SignedInOwner.tap(saveButton)
        assertEquals(dockId, storedPunches().single().get("project").asString)
    }

    /** The choice's search field: a name no project has shows its message and no card; a part of one name leaves that project. */
    @Test
    fun projectChoiceSearchNarrowsTheList() {
        val (_, choice, _) = openProjectChoice("+16502530013")
        val search = choice.requireView().findViewById<android.widget.EditText>(R.id.searchET)!!

        search.setText("Zephyr")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInOwner.settle()
        var texts = StartScreen.texts(choice.requireView())
        assertTrue(texts.toString(), texts.contains(choice.getString(R.string.projects_no_project_match_text)))
        assertFalse(texts.toString(), texts.contains("Dry Dock 4") || texts.contains("Harbor Street Renovation"))

        search.setText("dock")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        SignedInOwner.settle()
        texts = StartScreen.texts(choice.requireView())
        assertTrue(texts.toString(), texts.contains("Dry Dock 4") && !texts.contains("Harbor Street Renovation"))
        assertFalse(texts.toString(), texts.contains(choice.getString(R.string.projects_no_project_match_text)))
    }

    /**
     * Opens the edit-time screen for yesterday's punch with a second project in the stand-in and
     * taps "Change project"; gives the edit-time screen, the project choice and the second project's id.
     */
    private fun openProjectChoice(phone: String): Triple<EditTimeFragment, SelectAssignedProjectFragment, String> {
        val (activity, screen) = openEditTimeForYesterdaysPunch(phone)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val dock = runBlocking {
            val created = SignedInOwner.component().projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Dry Dock 4")))
            ((created as DataSourceResult.Success).data as ProjectResponse).project
        }
        SignedInOwner.tap(screen.requireView().findViewById(R.id.changeProjectBtn)!!)
        assertEquals(R.id.selectAssignedProjectFragment, navController.currentDestination?.id)
        val choice = all(activity.supportFragmentManager).filterIsInstance<SelectAssignedProjectFragment>().single()
        return Triple(screen, choice, dock._id)
    }

    /** The card showing [text]: the view over it that takes the tap. */
    private fun cardShowing(root: android.view.View, text: String): android.view.View {
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: android.view.View = find(root)!!
        while (view !is ProjectSwipeCardView) view = view.parent as android.view.View
        return view.findViewById(R.id.mainView)!!
    }

    /**
     * Signs an owner up, puts a punch on a new project in the stand-in (by default yesterday's 08:00
     * to 10:00 on the device's clock) and opens the edit-time screen for it as the work log opens it
     * for a tapped punch.
     */
    private fun openEditTimeForYesterdaysPunch(
        phone: String,
        punchedIn: ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).truncatedTo(ChronoUnit.DAYS).withHour(8),
        punchedOut: ZonedDateTime = punchedIn.plusHours(2),
    ): Pair<MainActivity, EditTimeFragment> {
        val activity = StartScreen.launch()
        val session = SignedInOwner.signUp(backend, phone, "Harbor Builders", "Owen Owner")
        val component = SignedInOwner.component()
        val punch = runBlocking {
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street Renovation", assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(
                projectId = project._id,
                punchDate = PunchDate(punchedIn.toInstant().toString(), punchedOut.toInstant().toString()),
                users = listOf(ClockInOutUser(session.user.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
            val loaded = component.punchRepository.get().getPunch(storedPunches().single().get("_id").asString)
            ((loaded as DataSourceResult.Success).data as PunchResponse).punch
        }

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val direction = ActionHomeHostFragmentToEditTimeFragment(arrayOf(punch), arrayOf(session.user), emptyArray(), 0,
            EditTimeScenario.TIME_SHEET)
        navController.navigate(R.id.editTimeFragment, direction.arguments)
        SignedInOwner.settle()
        assertEquals(R.id.editTimeFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EditTimeFragment
        return activity to screen
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The punches the stand-in holds. */
    private fun storedPunches(): List<JsonObject> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val punches = model.javaClass.getDeclaredField("punches").apply { isAccessible = true }.get(model) as Map<*, *>
        return punches.values.map { it as JsonObject }
    }
}
