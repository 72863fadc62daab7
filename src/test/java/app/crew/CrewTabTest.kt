package app.crew

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.CrewApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.request.CrewRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.view.dialog.confirm.ConfirmDeleteCrewDialog
import com.solrolio.view.dialog.confirm.ConfirmRemoveEmployeeFromCrewDialog
import com.solrolio.view.dialog.crew.ActionCrewBottomSheetDialog
import com.solrolio.view.fragment.crew.CrewListFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 16, the crew tab: an owner with two employees, one of them in a crew, taps the crew tab of
 * Home's bar and sees the crew with its member and the employee in no crew; Delete on the crew,
 * once confirmed, removes it from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CrewTabTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun crewTabListsCrewsAndEmployeesAndDeletesACrew() {
        SignedInOwner.signUp(backend, "+16502530071", "Ridge Roofing", "Rita Owner")
        val component = CrewScreens.signedInAtHome()
        val crews = component.retrofit.get().create(CrewApi::class.java)
        runBlocking {
            val users = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest("+16502530072", "Sam Shingler"), RegisterUserRequest("+16502530073", "Tess Tiler")))).body()!!.userList
            val sam = users.single { it.name == "Sam Shingler" }
            assertTrue(crews.createCrew(CrewRequest(NewCrew("Roof Crew", users = listOf(Id(sam.id))))).isSuccessful)
        }

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val home = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<HomeHostFragment>().single()
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.employeesFragment)!!)

        val list = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single()
        val texts = StartScreen.texts(list.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Roof Crew", "Sam Shingler", "Tess Tiler")))

        SignedInOwner.tap(CrewScreens.buttons(list.requireView()).first { it.text == activity.getString(R.string.delete) })
        val dialog = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ConfirmDeleteCrewDialog>().single()
        SignedInOwner.tap(dialog.binding!!.yesBtn)

        assertTrue(runBlocking { crews.getCompanyCrews().body()!!.crews.orEmpty() }.isEmpty())
        assertFalse(StartScreen.texts(list.requireView()).contains("Roof Crew"))
        assertTrue(StartScreen.texts(list.requireView()).containsAll(listOf("Sam Shingler", "Tess Tiler")))
    }

    /**
     * Create crew: a name and two of the three employees ticked on the crew sheet; Create sends the
     * crew to the stand-in with those two, and the list shows it.
     */
    @Test
    fun creatingACrewOnTheCrewSheet() {
        SignedInOwner.signUp(backend, "+16502530061", "Oak Masonry", "Omar Owner")
        val component = CrewScreens.signedInAtHome()
        CrewScreens.employees(mapOf("+16502530062" to "Al Mason", "+16502530063" to "Bea Brick", "+16502530064" to "Cy Stone"))
        val (activity, list) = CrewScreens.openCrewTab()

        SignedInOwner.tap(list.requireView().findViewById<View>(R.id.createCrewBtn)!!)
        val sheet = expanded(CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ActionCrewBottomSheetDialog>().single())
        sheet.binding.nameET.setText("Wall Crew")
        val rows = sheet.binding.employeeRV
        SignedInOwner.settle()
        listOf("Al Mason", "Cy Stone").forEach { name ->
            SignedInOwner.tap(row(rows, name))
        }
        SignedInOwner.tap(sheet.binding.actionBtn)

        val crew = runBlocking { component.retrofit.get().create(CrewApi::class.java).getCompanyCrews().body()!!.crews.orEmpty() }.single()
        assertEquals("Wall Crew", crew.name)
        assertEquals(setOf("Al Mason", "Cy Stone"), crew.users!!.map { it.name }.toSet())
        assertTrue(StartScreen.texts(CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single().requireView())
            .contains("Wall Crew"))
    }

    /**
     * Edit on a crew opens the crew sheet with its name and member ticked; with that member unticked
     * Save stays off; a new name and both employees ticked, Save: the stand-in's one crew holds both
     * under the new name.
     */
    @Test
    fun editingACrewOnTheCrewSheet() {
        SignedInOwner.signUp(backend, "+16502530051", "Birch Siding", "Bo Owner")
        val component = CrewScreens.signedInAtHome()
        CrewScreens.employees(mapOf("+16502530052" to "Dee Sider", "+16502530053" to "Eve Trim"), crew = listOf("Dee Sider"))
        val (activity, list) = CrewScreens.openCrewTab()

        SignedInOwner.tap(CrewScreens.buttons(list.requireView()).first { it.text == activity.getString(R.string.edit) })
        val sheet = expanded(CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ActionCrewBottomSheetDialog>().single())
        assertEquals("Crew", sheet.binding.nameET.text.toString())
        val rows = sheet.binding.employeeRV
        SignedInOwner.settle()
        fun row(name: String) = row(rows, name)
        SignedInOwner.tap(row("Dee Sider")) // the crew's only member unticked: a crew without members can't be saved
        assertFalse(sheet.binding.actionBtn.isEnabled)
        sheet.binding.nameET.setText("Side Crew")
        listOf("Dee Sider", "Eve Trim").forEach { SignedInOwner.tap(row(it)) }
        assertEquals(activity.getString(R.string.mobile_save), sheet.binding.actionBtn.text.toString())
        SignedInOwner.tap(sheet.binding.actionBtn)

        val crew = runBlocking { component.retrofit.get().create(CrewApi::class.java).getCompanyCrews().body()!!.crews.orEmpty() }.single()
        assertEquals("Side Crew", crew.name)
        assertEquals(setOf("Dee Sider", "Eve Trim"), crew.users!!.map { it.name }.toSet())
    }

    /** [sheet] dragged up into full view, as a person drags a bottom sheet up. */
    private fun expanded(sheet: ActionCrewBottomSheetDialog): ActionCrewBottomSheetDialog {
        (sheet.requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        SignedInOwner.settle()
        return sheet
    }

    /** The row of [rows] that shows [name], the list scrolled to it as a person scrolls. */
    private fun row(rows: RecyclerView, name: String): View = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
        rows.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        rows.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { StartScreen.texts(it).contains(name) }
    }

    /**
     * Remove employee on a crew member, once confirmed, sends the crew again without them: the
     * stand-in's crew keeps the other member (an update, not a second crew).
     */
    @Test
    fun removingAnEmployeeUpdatesTheirCrew() {
        SignedInOwner.signUp(backend, "+16502530081", "Cedar Decks", "Cora Owner")
        val component = CrewScreens.signedInAtHome()
        val crews = component.retrofit.get().create(CrewApi::class.java)
        runBlocking {
            val users = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest("+16502530082", "Abe Joiner"), RegisterUserRequest("+16502530083", "Bo Framer")))).body()!!.userList
            assertTrue(crews.createCrew(CrewRequest(NewCrew("Deck Crew", users = users.map { Id(it.id) }))).isSuccessful)
        }

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val home = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<HomeHostFragment>().single()
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.employeesFragment)!!)
        val list = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single()
        val rows = CrewScreens.buttons(list.requireView()).filter { it.text == activity.getString(R.string.RemoveEmployee) }
        assertEquals(2, rows.size)

        val texts = StartScreen.texts(list.requireView())
        val firstMember = texts[texts.indexOf("Deck Crew") + 3] // name, Edit, Delete, then the first member
        SignedInOwner.tap(rows.first())
        val dialog = CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ConfirmRemoveEmployeeFromCrewDialog>().single()
        SignedInOwner.tap(dialog.binding!!.yesBtn)

        val crew = runBlocking { crews.getCompanyCrews().body()!!.crews.orEmpty() }.single()
        assertEquals("Deck Crew", crew.name)
        assertEquals(listOf("Abe Joiner", "Bo Framer").single { it != firstMember }, crew.users!!.single().name)
    }
}
