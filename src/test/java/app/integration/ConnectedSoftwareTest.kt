/*
 * Exercises the profile's connected-software screen against the BackendRule backend. Each test
 * signs up an owner with its own phone number, loads the app configs, opens the screen, and then
 * drives rows, dialogs and sync lists. An integration gets connected by fetching its auth link
 * with URL.readText. This happens either from the link the row starts or from the sync service
 * directly, before the screen opens. Results are read back from the backend's private model maps
 * by reflection, through connected, crewNames and projectsWithRefId, keyed by the owner's company.
 */
package app.integration

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.google.gson.JsonObject
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.receiver.Background
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Job 19: the owner connects QuickBooks and CompanyCam from the profile's connected-software screen and
 * disconnects them there; a connected QuickBooks account's employees are synced with the crew.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectedSoftwareTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter rather than a stored value, so the rule's backend is read each time it is used
     * instead of once when the test class is built.
     */
    private val backend get() = backendRule.backend

    @Test
    fun connectingQuickBooksOpensTheBackendsLink() {
        val phone = "+16502530301"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Birch Framing", "Ivy Owner")
        val activity = openConnectedSoftware()
        val screen = StartScreen.texts(activity.window.decorView)
        // Both integration rows must be listed. On failure, the message prints every text found on
        // screen.
        assertTrue(screen.toString(), screen.containsAll(listOf("QuickBooks", "CompanyCam")))

        SignedInOwner.tapRow(activity, "QuickBooks")
        // Tapping an unconnected row does not navigate inside the app. It starts an ACTION_VIEW
        // activity, which is taken here from the application's started-activity queue.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        val link = started.data.toString()
        // The link must target the test backend's port under /connect/, and the company must not
        // count as connected until the page is fetched.
        assertTrue(link, URL(link).port == backend.port && URL(link).path.startsWith("/connect/"))
        assertFalse(connected(phone).has("quickBooksV2"))

        // The owner signs in to QuickBooks on the page the link opens.
        URL(link).readText()
        // Fetching the page records the connection, so quickBooksV2 now holds a non-empty string.
        assertTrue(connected(phone).toString(), connected(phone).get("quickBooksV2").asString.isNotEmpty())
    }

    @Test
    fun disconnectingCompanyCamGoesThroughTheConfirmDialog() {
        val phone = "+16502530302"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Hazel Siding", "Hal Owner")
        // CompanyCam was connected earlier (the owner opened the link on another device).
        URL(runBlocking { SignedInOwner.component().syncRepository.get().syncService.getCompanyCamAuthLink() }.body()!!.link).readText()
        val activity = openConnectedSoftware()
        assertTrue(connected(phone).has("companyCam"))

        SignedInOwner.tapRow(activity, "CompanyCam")
        assertEquals(R.id.confirmDisconnectCompanyCamDialog, StartScreen.destinationId(activity))
        // The dialog is the last fragment added to the outer nav host's child manager. Its yes
        // button performs the disconnect.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.yesBtn)!!)

        assertFalse(connected(phone).toString(), connected(phone).has("companyCam"))
        assertEquals(R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
        val row = StartScreen.texts(activity.findViewById(R.id.recyclerView)!!)
        // After the disconnect, both rows offer Connect again: exactly two texts read Connect.
        assertEquals(row.toString(), 2, row.count { it == "Connect" })
    }

    @Test
    fun disconnectingQuickBooksGoesThroughTheConfirmDialog() {
        val phone = "+16502530304"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Linden Tile", "Lea Owner")
        // Same setup as the CompanyCam case, through the QuickBooks auth link instead.
        URL(runBlocking { SignedInOwner.component().syncRepository.get().syncService.getQuickBooksAuthLink() }.body()!!.link).readText()
        val activity = openConnectedSoftware()

        SignedInOwner.tapRow(activity, "QuickBooks")
        assertEquals(R.id.confirmDisconnectQuickBookDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.yesBtn)!!)

        assertFalse(connected(phone).toString(), connected(phone).has("quickBooksV2"))
        assertEquals(R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
        val row = StartScreen.texts(activity.findViewById(R.id.recyclerView)!!)
        assertEquals(row.toString(), 2, row.count { it == "Connect" })
    }

    @Test
    fun syncingQuickBooksUsersMatchesTheCrewAndAddsTheOthers() {
        val phone = "+16502530303"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Maple Decks", "Mia Owner")
        // QuickBooks was connected earlier; its account holds three employees, one of them the owner.
        URL(runBlocking { SignedInOwner.component().syncRepository.get().syncService.getQuickBooksAuthLink() }.body()!!.link).readText()
        // The employees are added after connecting, each tied to the owner's phone. One carries
        // the owner's own name, so a selection can match an existing user.
        listOf("Mia Owner", "Noah Carpenter", "Olga Painter").forEach { backend.addQuickBooksEmployee(phone, it) }
        val activity = openConnectedSoftware()

        // Sync is a label inside the row rather than the row itself, so tapRow would not hit it.
        // rowTitled finds the row and viewWithText finds the label.
        val quickBooksRow = rowTitled(activity.findViewById(R.id.recyclerView)!!, "QuickBooks")
        SignedInOwner.tap(viewWithText(quickBooksRow, "Sync")!!)
        assertEquals(R.id.syncQuickBooksUserListFragment, StartScreen.destinationId(activity))
        val list = activity.findViewById<RecyclerView>(R.id.employeeRV)!!
        assertEquals(listOf("Mia Owner", "Noah Carpenter", "Olga Painter"), StartScreen.texts(list))
        // Two of three are picked. The owner's name matches the signed-up user and the other is
        // added as new, giving "1 of 2" and a crew of exactly those two names.
        SignedInOwner.tapRow(list, "Mia Owner")
        SignedInOwner.tapRow(list, "Noah Carpenter")
        SignedInOwner.tap(activity.findViewById(R.id.doneBtn)!!)

        assertEquals(R.id.syncUserInfoDialog, StartScreen.destinationId(activity))
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        val info = StartScreen.texts(dialog.requireView())
        assertTrue(info.toString(), info.contains("1 of 2 selected users were matched, the others were added as new users."))
        assertEquals(listOf("Mia Owner", "Noah Carpenter"), crewNames(phone))

        // OK closes the dialog; the list goes back to the connected-software screen half a second later.
        SignedInOwner.tap(dialog.requireView().findViewById<View>(R.id.okBtn)!!)
        // Advances the main looper's clock a full second, past the half-second delay before the
        // list returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The back stack's destination names serve only as the failure message of the next
        // assertion.
        val stack = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStack.value
        assertEquals(stack.map { it.destination.displayName }.toString(), R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun syncingTheAppsProjectsSendsTheCheckedOnesToCompanyCam() {
        val phone = "+16502530305"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Aspen Masonry", "Abe Owner")
        // Creates three projects and then connects CompanyCam inside one runBlocking, so all the
        // suspend calls finish, in order, before the screen opens.
        runBlocking {
            val projects = SignedInOwner.component().projectRepository.get()
            listOf("Pier Road Warehouse", "Oak Street Clinic", "Mill Pond Barn").forEach {
                projects.createProject(CreateProjectRequest(NewProject(name = it, location = Location(latitude = 40.7, longitude = -74.0, address = "1 $it"))))
            }
            URL(SignedInOwner.component().syncRepository.get().syncService.getCompanyCamAuthLink().body()!!.link).readText()
        }
        val activity = openConnectedSoftware()

        val companyCamRow = rowTitled(activity.findViewById(R.id.recyclerView)!!, "CompanyCam")
        SignedInOwner.tap(viewWithText(companyCamRow, "Sync")!!)
        assertEquals(R.id.syncSolroLioProjectListFragment, StartScreen.destinationId(activity))
        val list = activity.findViewById<RecyclerView>(R.id.projectsRecyclerView)!!
        // The project list fills asynchronously. Waiting for all three adapter items keeps the
        // taps from missing rows.
        waitUntil { list.adapter!!.itemCount == 3 }
        SignedInOwner.tapRow(list, "Pier Road Warehouse")
        SignedInOwner.tapRow(list, "Mill Pond Barn")
        SignedInOwner.tap(activity.findViewById(R.id.doneBtn)!!)

        // Only the two ticked projects gain a refId, so the map's keys are exactly their names and
        // the third stays unjoined.
        assertEquals(setOf("Pier Road Warehouse", "Mill Pond Barn"), projectsWithRefId(phone).keys)
        assertEquals(R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // the Projects tab's list gets room below its header rows
    fun connectingCompanyCamListsItsProjectsAndTheTickedOneIsJoined() {
        val phone = "+16502530306"
        Background.initWorkManager()
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Cal Owner")
        // These projects exist on the CompanyCam side before connecting. The id returned for the
        // first is the refId its joined app project must carry.
        val harbor = backend.addCompanyCamProject(phone, "Harbor View Lofts")
        backend.addCompanyCamProject(phone, "Elm Park School")
        val activity = openConnectedSoftware()

        // The link opens in the browser; the owner signs in to CompanyCam there and comes back.
        SignedInOwner.tapRow(activity, "CompanyCam")
        // Pausing around the link fetch acts as leaving for the browser. Resuming afterwards is
        // what brings the app onto the CompanyCam project list.
        StartScreen.controller.pause()
        URL(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()).readText()
        StartScreen.controller.resume()

        waitUntil { StartScreen.destinationId(activity) == R.id.syncCompanyCamProjectListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.projectRV)!!
        waitUntil { list.adapter!!.itemCount == 2 }
        // Next with nothing ticked: the screen shows its error and stays.
        SignedInOwner.tap(activity.findViewById(R.id.nextBtn)!!)
        assertEquals(R.id.syncCompanyCamProjectListFragment, StartScreen.destinationId(activity))
        assertTrue(StartScreen.texts(activity.window.decorView).contains("The projects could not be synced."))
        SignedInOwner.tapRow(list, "Harbor View Lofts")
        SignedInOwner.tap(activity.findViewById(R.id.nextBtn)!!)

        assertEquals(R.id.syncProjectsInfoDialog, StartScreen.destinationId(activity))
        // Only the ticked project is joined, and its refId equals the id the backend returned when
        // it was added.
        assertEquals(mapOf("Harbor View Lofts" to harbor), projectsWithRefId(phone))
        // The project made for it is listed on the Projects tab.
        val projects = SignedInOwner.openTab(R.id.navigation_dashboard)
        // Polls the dashboard list for the new name. While the list view is absent, the safe call
        // yields null, which is not true, so polling continues.
        waitUntil { projects.findViewById<ViewGroup>(R.id.swipeRecyclerView)?.let { StartScreen.texts(it).contains("Harbor View Lofts") } == true }
    }

    /**
     * Back from connecting QuickBooks, then CompanyCam, each one's sync list opens once: its Back stays on connected
     * software, whose row then offers to disconnect.
     */
    @Test
    fun eachSyncListOpensOnceAfterConnecting() {
        Background.initWorkManager()
        SignedInOwner.signUp(backend, "+16502530307", "Spruce Stairs", "Sid Owner")
        val activity = openConnectedSoftware()
        // Each Triple holds the row to tap, the sync list that must open after connecting, and the
        // dialog that row opens once connected.
        for ((row, list, disconnect) in listOf(Triple("QuickBooks", R.id.syncQuickBooksUserListFragment, R.id.confirmDisconnectQuickBookDialog),
                Triple("CompanyCam", R.id.syncCompanyCamProjectListFragment, R.id.confirmDisconnectCompanyCamDialog))) {
            SignedInOwner.tapRow(activity, row)
            StartScreen.controller.pause()
            URL(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()).readText()
            StartScreen.controller.resume()
            waitUntil { StartScreen.destinationId(activity) == list }

            // Back from the sync list must settle on connected software without reopening the
            // list. A second tap then opens the disconnect dialog, proving the connection stuck.
            SignedInOwner.tap(activity.findViewById(R.id.backBtn)!!)
            SignedInOwner.settle()
            assertEquals(R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
            SignedInOwner.tapRow(activity, row)
            assertEquals(disconnect, StartScreen.destinationId(activity))
            // Pops the disconnect dialog so the next round starts again from the
            // connected-software screen.
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
            SignedInOwner.settle()
        }
    }

    /** The stand-in's projects of the company of the owner with [phone] that are joined to a CompanyCam project, by name. */
    private fun projectsWithRefId(phone: String): Map<String, String> {
        // Reads Backend's private model field and its projects map by reflection. Each value is
        // cast to JsonObject, so any other value type would throw.
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val projects = model.javaClass.getDeclaredField("projects").apply { isAccessible = true }.get(model) as Map<*, *>
        val company = backend.userByPhone(phone).get("company").asString
        // A project counts when its company field matches the owner's company and refId is present
        // and not JSON null. A missing refId gives null, which is not false, so such a project is
        // dropped too.
        return projects.values.map { it as JsonObject }
            .filter { it.get("\$company")?.asString == company && it.get("refId")?.isJsonNull == false }
            .associate { it.get("name").asString to it.get("refId").asString }
    }

    /** Lets the main looper's clock run (the lists wait out their debounce) until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) = SignedInOwner.waitUntil(condition)

    /** The row of [list] that shows [title]. */
    private fun rowTitled(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartScreen.texts(it).contains(title) }

    /** The view under [root] that shows [text], if any. */
    private fun viewWithText(root: View, text: String): View? = when {
        // Depth-first over children in index order, returning the first TextView whose whole text
        // equals the given text. A partial match does not count, and a non-group view without that
        // text gives null.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The names of the users the stand-in holds in the company of the owner with [phone]. */
    private fun crewNames(phone: String): List<String> {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val users = model.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(model) as Map<*, *>
        val company = backend.userByPhone(phone).get("company").asString
        // Names come in the order the users map yields its values. The sync test compares this
        // list, in that order, to an exact list.
        return users.values.map { it as JsonObject }.filter { it.get("company").asString == company }.map { it.get("name").asString }
    }

    /** Brings the app configs and opens the connected-software row of the profile tab. */
    private fun openConnectedSoftware(): MainActivity {
        // The config fetch alarm's broadcast brings the app configs, as on a device.
        Background.broadcast(Background.intent(FetchAppConfigBroadcastReceiver::class.java, "action.fetch.app.config"))
        // Runs background work until the fetched configs are stored in preferences. Only then is
        // the profile tab opened.
        Background.runWork { SignedInOwner.component().appPreferences.get().configs != null }
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Connected software")
        assertEquals(R.id.profileConnectedSoftwareFragment, StartScreen.destinationId(activity))
        return activity
    }

    /** The integrations that the stand-in holds as connected to the company of the owner with [phone]. */
    private fun connected(phone: String): JsonObject {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val companies = model.javaClass.getDeclaredField("companies").apply { isAccessible = true }.get(model) as Map<*, *>
        val company = companies[backend.userByPhone(phone).get("company").asString] as JsonObject
        // A missing or non-object connectedIntegration gives an empty object, so has() checks read
        // as not connected instead of failing.
        return company.get("connectedIntegration")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }
}
