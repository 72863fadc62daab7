package app.projects

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.solrolio.R
import com.solrolio.enums.ProgressType
import com.solrolio.enums.ProjectFilterType
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.project.ProjectsMapFragment
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.solrolio.view.dialog.confirm.ConfirmProjectDialog
import com.solrolio.view.dialog.delete.DeleteProjectDialog
import com.solrolio.view.dialog.project.DateRangeFilterDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeesWithCrewFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 8 (projects screen): an owner with two projects in the backend stand-in opens the projects
 * screen; its list shows both projects' cards, and typing in its search field leaves the matching
 * one. The screen opens as a user opens it: Home's "Projects" item tapped again on its clock screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // Robolectric's default screen, laid out as drawn
class ProjectsListScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun projectsScreenListsTheCompanysProjectsAndSearchesThem() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530091")
        assertEquals(setOf("Pier Road Warehouse", "Oak Street Clinic"), cardNames(list))

        val search = activity.findViewById<EditText>(R.id.searchET)!!
        search.setText("oak")
        waitUntil { cardNames(list) == setOf("Oak Street Clinic") }
        search.setText("") // cleared: every project again
        waitUntil { cardNames(list) == setOf("Pier Road Warehouse", "Oak Street Clinic") }
    }

    /** With notifications on, opening the screen completes the checklist's notification item, and the app keeps it completed. */
    @Test
    fun openingTheScreenWithNotificationsOnKeepsTheirChecklistItemCompleted() {
        projectsScreenWithTwoProjects("+16502530089")
        val stored = { SignedInOwner.component().appPreferences.get().getUser()!!.progressCheckList!! }
        waitUntil { stored().single { it.type == ProgressType.ENABLE_NOTIFICATION }.isCompleted }
    }

    /** Job 8 (projects map): the screen's view switch turns its pager to the map page. */
    @Test
    fun theViewSwitchShowsTheProjectsMap() {
        val (activity, _) = projectsScreenWithTwoProjects("+16502530090")
        val switch = activity.findViewById<TextView>(R.id.projectsViewChange)!!
        SignedInOwner.tap(switch)

        assertEquals(1, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.fragmentSwitcher)!!.currentItem)
        val screen = SignedInOwner.tabs(activity).childFragmentManager.primaryNavigationFragment!!
        assertTrue(screen.childFragmentManager.fragments.any { it is ProjectsMapFragment && it.isResumed })
    }

    /** Job 8 (delete a project): the card swiped open, its delete card, Delete on the dialog. */
    @Test
    fun aSwipedCardsDeleteRemovesTheProjectOnceConfirmed() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530093")
        tapSwipeMenu(list, "Oak Street Clinic", R.id.amountRow) // the delete card
        val dialog = shown<DeleteProjectDialog>(activity)
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.deleteBtn)!!)

        waitUntil { backendProjectNames() == listOf("Pier Road Warehouse") && cardNames(list) == setOf("Pier Road Warehouse") }
    }

    /** Job 8 (edit a project): the swiped card's edit card opens the editor; a new name reaches the stand-in. */
    @Test
    fun aSwipedCardsEditSavesTheNewName() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530094")
        tapSwipeMenu(list, "Oak Street Clinic", R.id.detailRow) // the edit card
        assertEquals(R.id.createEditProjectFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        val name = activity.findViewById<EditText>(R.id.projectNameTIE)!!
        assertEquals("Oak Street Clinic", name.text.toString())
        name.setText("Oak Street Clinic North")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjectNames().toSet() == setOf("Pier Road Warehouse", "Oak Street Clinic North") }
        waitUntil { backToTheList(activity, "Pier Road Warehouse", "Oak Street Clinic North") }
    }

    /** Job 8 (complete a project): the swiped card's complete card, Yes on the confirmation. */
    @Test
    fun aSwipedCardsCompleteMovesTheProjectToCompletedOnceConfirmed() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530095")
        tapSwipeMenu(list, "Oak Street Clinic", R.id.footerRow) // the complete card
        val dialog = shown<ConfirmProjectDialog>(activity)
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.yesBtn)!!)

        waitUntil { backendProjectNames("completed") == listOf("Oak Street Clinic") && backendProjectNames() == listOf("Pier Road Warehouse") }
        tapTab(activity, ProjectFilterType.COMPLETED_PROJECTS) // the archive
        waitUntil { cardNames(list) == setOf("Oak Street Clinic") }
    }

    /** Job 8 (pinning): the swiped card's pin card puts the project first, with its pin mark. */
    @Test
    fun aSwipedCardsPinPutsTheProjectFirst() {
        val (_, list) = projectsScreenWithTwoProjects("+16502530086")
        val second = cardNames(list).last()
        tapSwipeMenu(list, second, R.id.tagRow) // the pin card
        waitUntil { cardNames(list).first() == second && card(list, second).findViewById<View>(R.id.avatarOverlay)!!.isShown }
    }

    /** Job 8 (project hub): a tap on a project's card opens its hub: the project's name, its panels; its tasks panel opens the project's tasks. */
    @Test
    fun aCardsTapOpensTheProjectsHub() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530092")
        SignedInOwner.tap(card(list, "Oak Street Clinic").findViewById(R.id.mainView)!!)
        assertEquals(R.id.projectDetailsFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)

        val header = activity.findViewById<View>(R.id.headerView)!!
        waitUntil { header.findViewById<TextView>(R.id.detailText)!!.text.toString() == "Oak Street Clinic" }
        assertTrue(listOf(R.id.actionLineView, R.id.clockInOutView).all { activity.findViewById<View>(it)!!.isShown })

        SignedInOwner.tap(activity.findViewById(R.id.tasksCard)!!) // the hub's tasks panel
        assertEquals(R.id.taskListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    /** Job 8 (delete a project from its hub): the hub's edit icon opens the editor; Delete there, once confirmed, removes the project. */
    @Test
    fun aProjectDeletedFromItsHubLeavesTheStandIn() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530089")
        SignedInOwner.tap(card(list, "Oak Street Clinic").findViewById(R.id.mainView)!!)
        val edit = activity.findViewById<View>(R.id.editProjectIV)!!
        waitUntil { edit.isShown }
        SignedInOwner.tap(edit)
        assertEquals(R.id.createEditProjectFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)

        SignedInOwner.tap(activity.findViewById(R.id.deleteBtn)!!)
        SignedInOwner.tap(shown<DeleteProjectDialog>(activity).requireView().findViewById(R.id.deleteBtn)!!)
        waitUntil { backendProjectNames() == listOf("Pier Road Warehouse") }
    }

    /**
     * Job 8 (date-range filter): the list's filter icon opens the range sheet; a day picked for its
     * start and Confirm filter the list by that day (the icon shows the filter on, today's projects
     * stay); Clear on the sheet takes the filter off again.
     */
    @Test
    fun theFilterIconsRangeSheetSetsAndClearsTheListsDateFilter() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530087")
        val icon = activity.findViewById<ImageView>(R.id.filterIcon)!!
        fun filterSheet(): DateRangeFilterDialog {
            SignedInOwner.tap(icon)
            val sheet = shown<DateRangeFilterDialog>(activity)
            SignedInOwner.tap(sheet.requireView().findViewById(R.id.startDateFilter)!!)
            val picker = sheet.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
            SignedInOwner.tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button)!!) // today, as offered
            return sheet
        }

        SignedInOwner.tap(filterSheet().requireView().findViewById(R.id.confirmButton)!!)
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_filter_enabled }
        waitUntil { cardNames(list) == setOf("Pier Road Warehouse", "Oak Street Clinic") }

        SignedInOwner.tap(filterSheet().requireView().findViewById(R.id.clear)!!)
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_filter_disabled }
    }

    /** The dialog of type [T] that Home opened (in MainActivity's navigation host). */
    private inline fun <reified T> shown(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Job 8 (head office): the head office's card opens its editor; a new name reaches the stand-in. */
    @Test
    fun theHeadOfficesNewNameFromItsEditorReachesTheStandIn() {
        val activity = headOfficeEditor("+16502530098")
        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Birch Main Office")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjectNames().toSet() == setOf("Pier Road Warehouse", "Oak Street Clinic", "Birch Main Office") }
    }

    /** Job 8 (head office): Delete on the head office's editor, once confirmed, removes it from the stand-in. */
    @Test
    fun theHeadOfficeDeletedFromItsEditorLeavesTheStandIn() {
        val activity = headOfficeEditor("+16502530099")
        SignedInOwner.tap(activity.findViewById(R.id.deleteBtn)!!)
        SignedInOwner.tap(shown<DeleteProjectDialog>(activity).requireView().findViewById(R.id.deleteBtn)!!)

        waitUntil { backendProjectNames().toSet() == setOf("Pier Road Warehouse", "Oak Street Clinic") }
    }

    /** The head office's editor, opened from its card on the projects screen. */
    private fun headOfficeEditor(phone: String): MainActivity {
        val (activity, list) = projectsScreenWithTwoProjects(phone, NewProject(name = "Birch Head Office", isHeadOffice = true,
            location = Location(latitude = 40.72, longitude = -74.02, address = "1 Main Street")))
        waitUntil { "Birch Head Office" in cardNames(list) }
        tapSwipeMenu(list, "Birch Head Office", R.id.detailRow) // the edit card
        assertEquals(R.id.createEditHeadOfficeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        return activity
    }

    /** Swipes open the card of [project] and taps the card of its menu with [menuId]. */
    private fun tapSwipeMenu(list: ViewGroup, project: String, menuId: Int) {
        val row = card(list, project)
        swipeLeft(generateSequence(row.findViewById<View>(R.id.mainView)) { it.parent as? View }.first { it is SwipeLayout })
        SignedInOwner.tap(row.findViewById(menuId)!!)
    }

    /** The list's card of [project], scrolled to. */
    private fun card(list: ViewGroup, project: String): View = (0 until (list as RecyclerView).adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<TextView>(R.id.roleLabel)?.text?.toString() == project }
    }

    /** An owner with two projects (and [more]) in the stand-in, on the projects screen as a user opens it. */
    private fun projectsScreenWithTwoProjects(phone: String, vararg more: NewProject, employee: String? = null): Pair<MainActivity, ViewGroup> {
        SignedInOwner.signUp(backendRule.backend, phone, "Birch Builders", "Bea Owner")
        employee?.let { name -> runBlocking { SignedInOwner.component().userRepository.get().api.registerMultipleUsers(
            RegisterMultipleUsersRequest(listOf(RegisterUserRequest(phone.dropLast(1) + "7", name)))) } }
        val projects = SignedInOwner.component().projectRepository.get()
        runBlocking {
            projects.createProject(CreateProjectRequest(NewProject(name = "Pier Road Warehouse",
                location = Location(latitude = 40.71, longitude = -74.0, address = "12 Pier Road"))))
            projects.createProject(CreateProjectRequest(NewProject(name = "Oak Street Clinic",
                location = Location(latitude = 40.75, longitude = -73.98, address = "7 Oak Street"))))
            more.forEach { projects.createProject(CreateProjectRequest(it)) }
        }

        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        assertEquals(R.id.projectsMainFragment, SignedInOwner.tabs(activity).navController.currentDestination?.id)
        val list = activity.findViewById<ViewGroup>(R.id.swipeRecyclerView)!!
        waitUntil { cardNames(list).containsAll(setOf("Pier Road Warehouse", "Oak Street Clinic")) }
        return activity to list
    }

    /** An owner's supplier, on the projects screen's Suppliers tab (tapped as a user taps it). */
    private fun suppliersTab(phone: String): Pair<MainActivity, ViewGroup> {
        val (activity, list) = projectsScreenWithTwoProjects(phone, NewProject(name = "Harbor Lumber Supply", isSupplier = true,
            location = Location(latitude = 40.70, longitude = -74.01, address = "3 Harbor Way")))
        tapTab(activity, ProjectFilterType.SUPPLIERS)
        waitUntil { cardNames(list) == setOf("Harbor Lumber Supply") }
        return activity to list
    }

    /** Taps the projects screen's tab of [filter]. */
    private fun tapTab(activity: MainActivity, filter: ProjectFilterType) {
        val tabs = activity.findViewById<TabLayout>(R.id.filtersTabLayout)!!
        SignedInOwner.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == filter }.view)
    }

    /** The map step of the create/edit flow: [place] typed as coordinates, its suggestion tapped, the geofence's [radius] slid to, the place confirmed. */
    private fun pickPlace(activity: MainActivity, place: String, radius: Float? = null) {
        activity.findViewById<EditText>(R.id.searchQueryET)!!.setText(place)
        val suggestions = activity.findViewById<ViewGroup>(R.id.addressSuggestionsRV)!!
        waitUntil { suggestions.childCount > 0 }
        SignedInOwner.tap(suggestions.getChildAt(0))
        radius?.let { activity.findViewById<Slider>(R.id.radiusSlider)!!.value = it }
        SignedInOwner.tap(activity.findViewById(R.id.confirmProjectLocationButton)!!)
    }

    private fun destination(activity: MainActivity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** A saved editor is gone, back to the projects list (Home), whose cards are [projects]. */
    private fun backToTheList(activity: MainActivity, vararg projects: String) = destination(activity) == R.id.homeHostFragment &&
        cardNames(activity.findViewById(R.id.swipeRecyclerView)!!) == projects.toSet()

    /** Job 8 (create a supplier): the Suppliers tab's add button, the map step, the supplier's name; the stand-in holds it. */
    @Test
    fun aSupplierCreatedFromTheSuppliersTabReachesTheStandIn() {
        Backend.setPaid(true) // an unpaid company's add buttons open the upgrade offer
        val (activity, _) = projectsScreenWithTwoProjects("+16502530085")
        tapTab(activity, ProjectFilterType.SUPPLIERS)
        SignedInOwner.tap(activity.findViewById(R.id.addSupplierButton)!!)
        assertEquals(R.id.addEditProjectFragment, destination(activity))
        pickPlace(activity, "40.7001, -74.0102")
        assertEquals(R.id.createEditSupplierFragment, destination(activity))
        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Harbor Lumber Supply")
        activity.findViewById<EditText>(R.id.projectAddressTIE)!!.setText("3 Harbor Way")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjectNames("supplier") == listOf("Harbor Lumber Supply") }
        waitUntil { backToTheList(activity, "Harbor Lumber Supply") }
    }

    /** Job 8 (create the head office): the list's head-office hint, the map step, the office's name; the stand-in holds it. */
    @Test
    fun theHeadOfficeHintCreatesTheHeadOffice() {
        val (activity, _) = projectsScreenWithTwoProjects("+16502530084")
        val hint = activity.findViewById<ViewGroup>(R.id.headOfficeHint)!!
        waitUntil { hint.isShown }
        SignedInOwner.tap(hint.getChildAt(0))
        waitUntil { destination(activity) == R.id.mapFragment }
        pickPlace(activity, "40.7203, -74.0201")
        assertEquals(R.id.createEditHeadOfficeFragment, destination(activity))
        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Birch Main Office")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { "Birch Main Office" in backendProjectNames() }
        waitUntil { backToTheList(activity, "Pier Road Warehouse", "Oak Street Clinic", "Birch Main Office") }
    }

    /** Job 8 (edit a project's place): the editor's clock-in location link, the map step with a wider geofence; the new place reaches the stand-in. */
    @Test
    fun aProjectsNewPlaceFromItsEditorReachesTheStandIn() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530083")
        tapSwipeMenu(list, "Oak Street Clinic", R.id.detailRow) // the edit card
        SignedInOwner.tap(activity.findViewById(R.id.editClockInLocationTV)!!)
        assertEquals(R.id.mapFragment, destination(activity))
        pickPlace(activity, "40.7306, -73.9866", radius = 250f)
        assertEquals(R.id.createEditProjectFragment, destination(activity))
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjects().single { it.name == "Oak Street Clinic" }.location.let { it.latitude == 40.7306 && it.radius == 250f } }
    }

    /** Job 8 (assign employees): the editor's assign button, an employee ticked on the picker; the stand-in's project lists them. */
    @Test
    fun anEmployeeAssignedOnTheEditorReachesTheStandIn() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530082", employee = "Ivy Installer")
        tapSwipeMenu(list, "Oak Street Clinic", R.id.detailRow) // the edit card
        SignedInOwner.tap(activity.findViewById(R.id.assignEmployeesBtn)!!)
        val picker = shown<SelectEmployeesWithCrewFragment>(activity)
        waitUntil { picker.binding.employeesRV.childCount > 0 }
        SignedInOwner.tapRow(picker.binding.employeesRV, "Ivy Installer")
        SignedInOwner.tap(picker.binding.actionBTN)
        assertEquals(R.id.createEditProjectFragment, destination(activity))
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjects().single { it.name == "Oak Street Clinic" }.assignedEmployees.map { it.name } == listOf("Ivy Installer") }
    }

    /** Job 8 (suppliers): a supplier's card on the Suppliers tab opens its editor; a new name reaches the stand-in. */
    @Test
    fun aSuppliersNewNameFromItsEditorReachesTheStandIn() {
        val (activity, list) = suppliersTab("+16502530096")
        tapSwipeMenu(list, "Harbor Lumber Supply", R.id.detailRow) // the edit card
        assertEquals(R.id.createEditSupplierFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Harbor Lumber Yard")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)

        waitUntil { backendProjectNames("supplier") == listOf("Harbor Lumber Yard") }
    }

    /** Job 8 (suppliers): Delete on a supplier's editor, once confirmed, removes it from the stand-in. */
    @Test
    fun aSupplierDeletedFromItsEditorLeavesTheStandIn() {
        val (activity, list) = suppliersTab("+16502530097")
        tapSwipeMenu(list, "Harbor Lumber Supply", R.id.detailRow) // the edit card
        SignedInOwner.tap(activity.findViewById(R.id.deleteBtn)!!)
        SignedInOwner.tap(shown<DeleteProjectDialog>(activity).requireView().findViewById(R.id.deleteBtn)!!)

        waitUntil { backendProjectNames("supplier").isEmpty() && backendProjectNames().toSet() == setOf("Pier Road Warehouse", "Oak Street Clinic") }
    }

    /** Job 8 (current projects): a supplier added later stays off the Current tab when it loads again, as in the stand-in's "current". */
    @Test
    fun aSupplierStaysOffTheCurrentTabOnItsNextLoad() {
        val (activity, list) = projectsScreenWithTwoProjects("+16502530079")
        runBlocking { SignedInOwner.component().projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Harbor Lumber Supply",
            isSupplier = true, location = Location(latitude = 40.70, longitude = -74.01, address = "3 Harbor Way")))) }
        tapTab(activity, ProjectFilterType.SUPPLIERS)
        waitUntil { cardNames(list) == setOf("Harbor Lumber Supply") }
        tapTab(activity, ProjectFilterType.CURRENT_PROJECTS)
        waitUntil { "Pier Road Warehouse" in cardNames(list) }
        assertEquals(setOf("Pier Road Warehouse", "Oak Street Clinic"), cardNames(list))
    }

    private fun backendProjectNames(status: String = "current"): List<String> = backendProjects(status).map { it.name }

    private fun backendProjects(status: String = "current") = runBlocking {
        SignedInOwner.component().projectRepository.get().api.getProjects(arrayOf(status), null, null)
    }.body()?.projects.orEmpty()

    /** A finger dragged from the right edge of [view] to its left edge. */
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

    companion object {
        /** The project names on the list's cards, the list scrolled through as a user scrolls it. */
        fun cardNames(list: ViewGroup): Set<String> = (0 until ((list as RecyclerView).adapter?.itemCount ?: 0)).flatMap { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.roleLabel)?.text?.toString() }
        }.filter { it.isNotEmpty() }.toSet()
    }

    private fun waitUntil(condition: () -> Boolean) = SignedInOwner.waitUntil(condition)
}
