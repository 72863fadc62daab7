package app.punchlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.receiver.MiddayZone
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Issue 14's project punch list (EvsaRia) as a user reaches it: Projects tab, the project's card,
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

    /** Signs the owner up, adds an employee and a project where both worked yesterday, and opens its punch list. */
    private fun openPunchList(): MainActivity {
        val session = SignedInOwner.signUp(backend, "+16502530301", "Birch Builders", "Bea Owner")
        val component = SignedInOwner.component()
        runBlocking {
            component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(
                listOf(RegisterUserRequest("+16502530302", "Eve Hand"))))
            val employee = backend.userByPhone("+16502530302").get("_id").asString
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(
                name = "Oak Street Clinic", assignedEmployees = mutableListOf(session.user.id, employee))))
            val projectId = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            // Both worked yesterday from local noon for an hour.
            val noon = ZonedDateTime.now(ZoneId.systemDefault()).minusDays(1).with(LocalTime.NOON)
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = projectId,
                punchDate = PunchDate(noon.toInstant().toString(), noon.plusHours(1).toInstant().toString()),
                users = listOf(ClockInOutUser(session.user.id), ClockInOutUser(employee)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }
        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        val projects = activity.findViewById<ViewGroup>(R.id.swipeRecyclerView)!!
        val card = waitFor { (0 until projects.childCount).map { projects.getChildAt(it) }
            .singleOrNull { it.findViewById<TextView>(R.id.roleLabel)?.text?.toString() == "Oak Street Clinic" } }
        SignedInOwner.tap(card.findViewById(R.id.mainView)!!)
        assertEquals(R.id.projectDetailsFragment, StartScreen.destinationId(activity))
        val seeAll = waitFor {
            val found = ArrayList<View>()
            activity.window.decorView.findViewsWithText(found, "See all clock-ins", View.FIND_VIEWS_WITH_TEXT)
            found.map { it.parent as View }.firstOrNull { it.isShown }
        }
        SignedInOwner.tap(seeAll)
        return activity
    }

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
    private fun <T : Any> waitFor(probe: () -> T?): T {
        repeat(150) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return probe() ?: throw AssertionError("not reached")
    }
}
