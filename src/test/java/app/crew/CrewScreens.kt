package app.crew

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.CrewApi
import app.profile3.SignedInOwner
import com.google.android.material.button.MaterialButton
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.request.CrewRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.crew.CrewListFragment
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** What the crew tests share: the owner at Home, the crew tab, and finding fragments and buttons. */
object CrewScreens {

    /** The owner starts at Home; the company clocks in without GPS, so Home asks for no permission first. */
    fun signedInAtHome() = SignedInOwner.component().also { component ->
        val prefs = component.appPreferences.get()
        prefs.setUser(prefs.user!!.copy(punchInType = PunchInType.NO_GPS))
        runBlocking { component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS)) }
        prefs.setLaunchPoint(LaunchPoint.Home)
    }

    /** The owner's employees [names], registered through the program's repository; those named in [crew] form "Crew". */
    fun employees(names: Map<String, String>, crew: List<String> = emptyList()) = runBlocking {
        val component = SignedInOwner.component()
        val users = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(
            names.map { (phone, name) -> RegisterUserRequest(phone, name) })).body()!!.userList
        if (crew.isNotEmpty()) {
            assertTrue(component.retrofit.get().create(CrewApi::class.java).createCrew(CrewRequest(NewCrew("Crew",
                users = users.filter { it.name in crew }.map { Id(it.id) }))).isSuccessful)
        }
        users
    }

    /** Starts MainActivity at Home and taps the crew tab of Home's bar. */
    fun openCrewTab(): Pair<MainActivity, CrewListFragment> {
        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val home = all(activity.supportFragmentManager).filterIsInstance<HomeHostFragment>().single()
        SignedInOwner.tap(home.requireView().findViewById<View>(R.id.employeesFragment)!!)
        return activity to all(activity.supportFragmentManager).filterIsInstance<CrewListFragment>().single()
    }

    fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    fun buttons(view: View): List<MaterialButton> = when (view) {
        is MaterialButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible text view of [view] that shows [text]. */
    fun textView(view: View, text: String): android.widget.TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is android.widget.TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
