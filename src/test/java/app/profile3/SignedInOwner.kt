package app.profile3

import android.Manifest
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.CreateCompanyResponse
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend

/**
 * An owner signed up through the program's own repositories, stored as the sign-up screens store
 * it; the way a test opens one of Home's tabs (tapping its item in the navigation bar); and the way
 * a test opens a screen of the home graph directly: its destination is moved into MainActivity's graph.
 */
object SignedInOwner {

    fun component(): AppComponent = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent

    fun signUp(backend: Backend, phone: String, company: String, owner: String): CreateCompanyResponse = runBlocking {
        val component = component()
        val auth = component.authRepository.get()
        auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
        val signedUp = createCompanyLambda(auth,
            CreateCompanyRequest(company, notificationToken = "", oneTimePassword = codeIssuedFor(backend, phone),
                ownerName = owner, phone = phone, timeZoneOffset = "+0000", email = "owner@example.com",
                deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = ""))
        assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
        val session = (signedUp as DataSourceResult.Success).data!!
        val prefs = component.appPreferences.get()
        prefs.setUser(session.user)
        prefs.setCompany(session.company)
        prefs.setAccessToken(session.token)
        prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
        session
    }

    /** The signed-in owner adds an employee named [name], who then signs in on this phone in the owner's place. */
    fun signInEmployee(backend: Backend, phone: String, name: String) = runBlocking {
        val component = component()
        component.userRepository.get().api.registerMultipleUsers(com.solrolio.entity.request.RegisterMultipleUsersRequest(
            listOf(com.solrolio.entity.request.RegisterUserRequest(phone, name))))
        val auth = component.authRepository.get()
        auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = false)))
        val login = auth.apiCall(app.sync2.LoginLambda(auth, com.solrolio.entity.request.LoginRequest("1.0", "android",
            "robolectric", "", codeIssuedFor(backend, phone), phone)))
        assertTrue(login.toString(), login is DataSourceResult.Success)
        val session = (login as DataSourceResult.Success).data!!
        val prefs = component.appPreferences.get()
        prefs.setUser(session.user)
        prefs.setCompany(session.company)
        prefs.setAccessToken(session.token)
    }

    /**
     * Starts MainActivity at Home, as it starts for the signed-in owner, and taps [itemId] of Home's
     * navigation bar. Location is granted, as the owner's manual clock-in asks on Home.
     */
    fun openTab(itemId: Int): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        tap(home.requireView().findViewById<android.view.View>(R.id.navigationBar)!!.findViewById(itemId)!!)
        return activity
    }

    /** Starts MainActivity at Home, opens the Projects tab and taps the card of [project]: its hub, as a user opens it. */
    fun openHub(project: String): MainActivity {
        val activity = openTab(R.id.navigation_dashboard)
        val cards = activity.findViewById<android.view.ViewGroup>(R.id.swipeRecyclerView)!!
        val card = { (0 until cards.childCount).map { cards.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.roleLabel)?.text?.toString() == project } }
        waitUntil { card() != null }
        tap(card()!!.findViewById(R.id.mainView)!!)
        assertTrue(Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.projectDetailsFragment)
        val header = activity.findViewById<android.view.View>(R.id.headerView)!!
        waitUntil { header.findViewById<android.widget.TextView>(R.id.detailText)!!.text.toString() == project }
        return activity
    }

    /** Lets the main looper's clock run until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) = StartScreen.waitFor(100) { condition().takeIf { it } }

    /** The navigation host of Home's tabs. */
    fun tabs(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** Opens [destination] of the home graph, with [args], in MainActivity's navigation host. */
    fun open(activity: MainActivity, destination: Int, args: android.os.Bundle? = null) {
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val node = homeGraph.findNode(destination)!!
        homeGraph.remove(node)
        navController.graph.addDestination(node)
        navController.navigate(destination, args)
        settle()
    }

    /** Taps the row titled [title] of the list on screen (a profile screen's rows), scrolling to it first. */
    fun tapRow(activity: MainActivity, title: String) =
        tapRow(activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!, title)

    /** Taps the row titled [title] of [list], scrolling to it first. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, title: String) {
        val position = (0 until list.adapter!!.itemCount).first { index ->
            list.scrollToPosition(index)
            settle() // the rows' images load on Glide's threads, and change the rows' heights
            list.findViewHolderForAdapterPosition(index)?.itemView?.let { StartScreen.texts(it).contains(title) } == true
        }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Runs the main looper until the app's work is done: nothing due on the looper, no call to the
     * backend under way and no coroutine, Room or Glide worker thread running, for a quarter of a second on end.
     */
    fun settle() {
        var quiet = 0
        StartScreen.waitFor {
            ShadowLooper.idleMainLooper()
            quiet = if (busy()) 0 else quiet + 1
            (quiet == 10).takeIf { it }
        }
    }

    /** A call to the backend under way, or a coroutine, Room or Glide worker thread running. */
    fun busy(): Boolean {
        val calls = (component().retrofit.get().callFactory() as okhttp3.OkHttpClient).dispatcher
        return calls.runningCallsCount() + calls.queuedCallsCount() > 0 || Thread.getAllStackTraces().keys.any {
            it.state == Thread.State.RUNNABLE && (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("arch_disk_io") || it.name.startsWith("glide-")) }
    }

    /** A tap: the screens ignore taps that come within 500 ms of the clock's start or of the last tap. */
    fun tap(view: android.view.View) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(press(view))
        settle()
    }

    /**
     * A finger's press, on the window as laid out and scrolled to as a person scrolls: only a control
     * that is shown and enabled, with a size, inside the window, where the screen shows a word or an
     * image, can be pressed. Answers performClick's result.
     */
    fun press(view: android.view.View): Boolean {
        view.requestLayout()
        ShadowLooper.idleMainLooper()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        val area = android.graphics.Rect()
        assertTrue("$name can't be pressed: shown ${view.isShown}, enabled ${view.isEnabled}, ${view.width}x${view.height}",
            view.isShown && view.isEnabled && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(area))
        assertTrue("$name shows no word and no image", shows(view.rootView, area))
        return view.performClick()
    }

    /** Whether a word or an image (a text, a drawable, a checkable's mark) shows within [area] of the window of [view]. */
    private fun shows(view: android.view.View, area: android.graphics.Rect): Boolean {
        val at = android.graphics.Rect()
        if (view.visibility != android.view.View.VISIBLE || !view.getGlobalVisibleRect(at) || !android.graphics.Rect.intersects(at, area)) return false
        return when (view) {
            is android.widget.CompoundButton -> true
            is android.widget.TextView -> view.text.isNotBlank() || view.compoundDrawables.any { it != null }
            is android.widget.ImageView -> view.drawable != null
            is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), area) }
            else -> false
        }
    }

    /** Gives the signed-in owner's company weekly pay periods, as the work log's set-up stores them. */
    fun weeklyPayPeriods(component: app.di.AppComponent) = runBlocking {
        val settings = component.companyRepository.get().updateCompany(com.solrolio.entity.request.UpdateCompanyRequest(
            payPeriod = com.solrolio.enums.PayPeriod.WEEKLY, nextPayPeriodStart = java.time.Instant.now().toString()))
        @Suppress("UNCHECKED_CAST")
        component.appPreferences.get().setCompany(((settings as com.solrolio.datasource.core.DataSourceResult.Success).data
            as com.solrolio.entity.base.BaseDataResponse<com.solrolio.entity.response.CompanyResponse>).data!!.company)
    }

    /** Drags the bottom sheet [sheet] up to its full height, as a person does to see what lies below its fold. */
    fun dragUp(sheet: androidx.fragment.app.DialogFragment) {
        val container = sheet.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(container)
        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        StartScreen.waitFor { behavior.takeIf { it.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED } }
        settle()
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    fun codeIssuedFor(backend: Backend, phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}

/** What the backend stand-in holds for the user with [phone] (a JSON object; its "name" is the full name). */
fun Backend.userByPhone(phone: String): com.google.gson.JsonObject {
    val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(this)
    return model.javaClass.getDeclaredMethod("userByPhone", String::class.java).apply { isAccessible = true }
        .invoke(model, phone) as com.google.gson.JsonObject
}
